/*
 * Screen for writing one product review: it reads the product from the data extra, builds a
 * SubmitProductRatingModel around it and the image RecyclerView, and binds both to the layout. It
 * forwards permission and activity results to the model, gives the model the rating bar value and
 * a progress dialog to toggle during submission, and puts a two-part styled hint on the comment
 * box.
 */
package com.dalsalor.maxnina.work.personal.ratting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiSubmitProductRatingBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.base.dialog.CustomerDialogFragment;
import com.dalsalor.maxnina.tools.AppUtil;
import com.dalsalor.maxnina.tools.LogUtils;
import com.dalsalor.maxnina.work.analytics.FirebaseTracker;
import com.dalsalor.maxnina.work.personal.ratting.domain.MyRatingBean;

/**
 * 提交商品评论
 */
public class SubmitProductRatingUI extends BaseUI<UiSubmitProductRatingBinding> {

    private SubmitProductRatingModel submitModel;
    private CustomerDialogFragment progressDialog;
    public MyRatingBean.ProductsBean product;

    @Override
    public int getLayoutId() {
        return R.layout.ui_submit_product_rating;
    }

    @Override
    protected void onContentViewSet() {
        setupToolbar(binding.toolbar);
        // The data extra must be present, because product_id is read from it on the next line.
        product = getIntent().getParcelableExtra("data");
        submitModel = new SubmitProductRatingModel(this, product.product_id, binding.recyclerView);
        binding.setViewModel(submitModel);
        binding.setProduct(product);
        setCommentHint();
        FirebaseTracker.logSelectContent("评论商品", "进入评论页");
    }

    private void setCommentHint() {
        SpannableStringBuilder inputHint = new SpannableStringBuilder();

        SpannableString textHint = new SpannableString(AppUtil.getStringSafe(R.string.enter_your_comment_here_k311));
        // First hint line: 14sp in grey.
        textHint.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(14)), 0, textHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textHint.setSpan(new ForegroundColorSpan(AppUtil.getColor(R.color.grey_999)), 0, textHint.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        float lineHeight = binding.commentInput.getLineHeight();
        float lineSpace = binding.commentInput.getLineSpacingExtra();
        // Only the drawable's height matters: it is 1 px wide and replaces the first character of
        // the second hint to push that line down. Example: lineHeight 60, extra spacing 6 and 10dp
        // at 30 px gives (60 - 6) / 1.2 + 30 - 6 = 69 px.
        Drawable drawable = ContextCompat.getDrawable(baseUi, R.drawable.paragraph_space);
        //用占位图的高度撑出两段提示之间的间距
        drawable.setBounds(0, 0, 1, (int) ((lineHeight - lineSpace) / 1.2 + AppUtil.dpToPx(10) - lineSpace));

        // The leading \r is the character the ImageSpan covers, so the second hint's own text
        // stays visible.
        SpannableString hintSpace = new SpannableString("\r" + AppUtil.getStringSafe(R.string.comment_on_more_k859));
        hintSpace.setSpan(new AbsoluteSizeSpan(AppUtil.spToPx(13)), 0, hintSpace.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        hintSpace.setSpan(new ForegroundColorSpan(AppUtil.getColor(R.color.grey_C8C7C7)), 0, hintSpace.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // Range 0 to 1 covers only the \r.
        hintSpace.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        inputHint.append(textHint).append("\n").append(hintSpace);
        binding.commentInput.setHint(inputHint);
    }

    @Override
    public void initViews() {

    }

    /**
     * Read by the model at submit time as the review rating.
     */
    public float getRatingTouchCount() {
        return binding.ratingBar.getTouchCount();
    }

    public void showProgress(boolean show) {
        // A hide before any show does nothing; the dialog is created on the first show and reused
        // afterwards.
        if (show || progressDialog != null) {
            if (progressDialog == null)
                progressDialog = CustomerDialogFragment.newInstance();
            if (show)
                progressDialog.show(baseUi.getFragmentManager(), "progressDialog_submit_product_rating");
            else
                progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the model's permission requester finish the request started in checkPermissionThen.
        submitModel.onPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.logDebug("onRequestPermissionsResult " + requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All results, including camera and album picks, go to the model.
        submitModel.handleActivityResult(requestCode, resultCode, data);
    }
}
