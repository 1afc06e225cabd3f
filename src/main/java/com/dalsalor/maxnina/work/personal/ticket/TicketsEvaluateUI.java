/*
 * Hosts the ticket evaluation screen: it reads the ticket string from the "data" extra, builds a
 * TicketsEvaluateModel from this screen and that string, and binds the model to the layout.
 */
package com.dalsalor.maxnina.work.personal.ticket;

import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.databinding.UiTicketsEvaluateBinding;
import com.dalsalor.maxnina.base.BaseUI;
import com.dalsalor.maxnina.work.personal.ticket.domain.TicketsEvaluateModel;

public class TicketsEvaluateUI extends BaseUI<UiTicketsEvaluateBinding> {


    public TicketsEvaluateModel model;
    public String ticketData;

    @Override
    public int getLayoutId() {
        return R.layout.ui_tickets_evaluate;
    }

    @Override
    protected void onContentViewSet() {
        super.onContentViewSet();
        setupToolbar(binding.toolbar);
    }

    @Override
    public void initViews() {
        ticketData = getIntent().getStringExtra("data");
        model = new TicketsEvaluateModel(this, ticketData);
        binding.setEvaluateModel(model);

    }

    /**
     * Returns the rating bar's touch count, widened to a float.
     */
    public float getRatingCount() {
        return binding.ratingBar.getTouchCount();
    }

}
