/*
 * Binds the views of the head_me_layout header to three kinds of data: login, phone and nickname
 * state held in UserState statics; observable counts and a verified flag on a FourFragment; and
 * click handlers on that fragment or on a FourFragment.ClickHandler. Setters and observable
 * callbacks only set bits in a shared dirtyFlags mask and request a rebind. executeBindings later
 * takes and clears that mask under the instance lock, re-reads only the sources whose bits are
 * set, and writes the results to the views. Five small listener classes forward clicks to the
 * fragment or the handler, then report each click to an AspectJ click aspect. Instances come from
 * inflate or bind, and the constructor marks everything dirty so the first pass writes every bound
 * view.
 */
package com.dalsalor.maxnina.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.maxnina.BR;
import com.dalsalor.maxnina.R;
import com.dalsalor.maxnina.app.UserState;
import com.dalsalor.maxnina.work.home.FourFragment;
import com.dalsalor.maxnina.work.widget.CircleTextView;
import com.dalsalor.maxnina.work.widget.banner.UltraViewPagerParent;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Views are stored by their slot in the bindings array built by mapBindings. The public fields are
 * open to callers, while the six private views are written only by executeBindings.
 */
public class HeadMeLayoutBinding extends ViewDataBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The static block fills this with views that are found by resource id rather than by binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 9. Its background, click listener, clickable flag and visibility all depend on the
     * verified and logged-in state.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout headContainer;
    @NonNull
    public final FrameLayout itemFrame;
    @NonNull
    public final LinearLayout bannerLayout;
    /**
     * Set through setClickEvent. Only bindingAction's listener reads it, through
     * OnClickListenerImpl1.
     */
    @Nullable
    private FourFragment.ClickHandler clickEvent;
    /**
     * Supplies the pendingOrderCount, ticketCount, couponCount, pointsCount and isVerified
     * observables, and is the target of four of the five listener classes.
     */
    @Nullable
    private FourFragment fragment;
    /**
     * One cached listener per kind. Each is created lazily in executeBindings and then retargeted
     * on later passes rather than replaced.
     */
    private OnClickListenerImpl onClickListenerImpl;
    private OnClickListenerImpl1 onClickListenerImpl1;
    private OnClickListenerImpl2 onClickListenerImpl2;
    private OnClickListenerImpl3 onClickListenerImpl3;
    private OnClickListenerImpl4 onClickListenerImpl4;
    /**
     * Pending-change mask, guarded by synchronized(this). Bits: 0x1 phone, 0x2 loggedIn, 0x4
     * pendingOrderCount, 0x8 nickname, 0x10 ticketCount, 0x20 couponCount, 0x40 pointsCount, 0x80
     * isVerified (each is 1 shifted by the registration id 0 to 7), 0x100 clickEvent, 0x200
     * fragment, 0x400 full invalidation.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final TextView loginPrompt;
    @NonNull
    private final TextView couponText;
    @NonNull
    private final CircleTextView badgeView;
    @NonNull
    private final TextView goBindingText;
    @NonNull
    private final ImageView arrowIcon;
    /**
     * The id-only views (progressBar, headContainer, phoneLabel, recommendTitle, viewPager) keep
     * their tags and are never written by executeBindings. They are exposed only for callers.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView orderText;
    @NonNull
    public final TextView favText;
    @NonNull
    public final TextView couponCountText;
    @NonNull
    public final TextView securityText;
    @NonNull
    public final TextView walletText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView collectText;
    @NonNull
    public final TextView historyText;
    @NonNull
    public final TextView cardText;
    @NonNull
    public final TextView voucherText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final TextView feedbackText;
    @NonNull
    public final TextView recommendTitle;
    @NonNull
    public final TextView bindingAction;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final TextView profileText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final UltraViewPagerParent viewPager;

    static {
        // Indexes 30 to 34 follow the tagged slots 0 to 29, so the 35-slot array passed to
        // mapBindings holds both kinds of view.
        sViewsWithIds.put(R.id.fl_head_container, 30);
        sViewsWithIds.put(R.id.viewpager, 31);
        sViewsWithIds.put(R.id.tv_item_phone, 32);
        sViewsWithIds.put(R.id.tv_recomment_title, 33);
        sViewsWithIds.put(R.id.progressBar, 34);
    }

    /**
     * The 8 passed to super is the number of observable registration slots. It matches ids 0 to 7
     * used by updateRegistration and onFieldChange.
     */
    public HeadMeLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 8);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows the mask
        // to the full-invalidation bit.
        this.dirtyFlags = -1L;
        // Walks the inflated tree and returns the views by slot. Tagged views land at their tag
        // index, and id-only views land at the index given in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 35, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[9];
        // Clearing the tag drops the marker the layout used to locate this view once it has been
        // captured.
        this.rootLayout.setTag(null);
        this.headContainer = (FrameLayout) bindings[30];
        this.itemFrame = (FrameLayout) bindings[15];
        this.itemFrame.setTag(null);
        this.bannerLayout = (LinearLayout) bindings[24];
        this.bannerLayout.setTag(null);
        this.topLayout = (LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.loginPrompt = (TextView) bindings[1];
        this.loginPrompt.setTag(null);
        this.couponText = (TextView) bindings[12];
        this.couponText.setTag(null);
        this.badgeView = (CircleTextView) bindings[16];
        this.badgeView.setTag(null);
        this.goBindingText = (TextView) bindings[25];
        this.goBindingText.setTag(null);
        this.arrowIcon = (ImageView) bindings[26];
        this.arrowIcon.setTag(null);
        this.progressBar = (ProgressBar) bindings[34];
        this.settingsText = (TextView) bindings[14];
        this.settingsText.setTag(null);
        this.phoneText = (TextView) bindings[10];
        this.phoneText.setTag(null);
        this.addressText = (TextView) bindings[19];
        this.addressText.setTag(null);
        this.orderText = (TextView) bindings[8];
        this.orderText.setTag(null);
        this.favText = (TextView) bindings[7];
        this.favText.setTag(null);
        this.couponCountText = (TextView) bindings[11];
        this.couponCountText.setTag(null);
        this.securityText = (TextView) bindings[13];
        this.securityText.setTag(null);
        this.walletText = (TextView) bindings[22];
        this.walletText.setTag(null);
        this.messageText = (TextView) bindings[4];
        this.messageText.setTag(null);
        this.phoneLabel = (TextView) bindings[32];
        this.collectText = (TextView) bindings[28];
        this.collectText.setTag(null);
        this.historyText = (TextView) bindings[23];
        this.historyText.setTag(null);
        this.cardText = (TextView) bindings[20];
        this.cardText.setTag(null);
        this.voucherText = (TextView) bindings[27];
        this.voucherText.setTag(null);
        this.levelText = (TextView) bindings[6];
        this.levelText.setTag(null);
        this.pointsText = (TextView) bindings[21];
        this.pointsText.setTag(null);
        this.balanceText = (TextView) bindings[3];
        this.balanceText.setTag(null);
        this.feedbackText = (TextView) bindings[17];
        this.feedbackText.setTag(null);
        this.recommendTitle = (TextView) bindings[33];
        this.bindingAction = (TextView) bindings[29];
        this.bindingAction.setTag(null);
        this.aboutText = (TextView) bindings[18];
        this.aboutText.setTag(null);
        this.profileText = (TextView) bindings[5];
        this.profileText.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.viewPager = (UltraViewPagerParent) bindings[31];
        // Stores this binding on the root view so a later lookup through DataBindingUtil finds it.
        setRootTag(view);
        // Forces the first executeBindings to run every block, because each mask tested there
        // includes 0x400.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x400 alone is enough because every test in executeBindings
        // includes that bit, so older bits add nothing.
        synchronized (this) {
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickEvent == variableId) {
            this.setClickEvent((FourFragment.ClickHandler) variable);
        } else if (BR.fragment == variableId) {
            this.setFragment((FourFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x100, notifies property observers of this binding, then
     * schedules a rebind. A null handler leaves bindingAction with no listener after the next
     * pass.
     */
    public void setClickEvent(@Nullable FourFragment.ClickHandler ClickEvent) {
        this.clickEvent = ClickEvent;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    /**
     * Sets bit 0x200, which reruns every fragment-dependent block. There the fragment's
     * observables are re-registered under ids 2 and 4 to 7, so the binding then follows the new
     * fragment's fields.
     */
    public void setFragment(@Nullable FourFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isFieldChange;
        switch (localFieldId) {
            case 0:
                isFieldChange = this.onNameChanged((ObservableField<String>) object, fieldId);
                break;
            case 1:
                isFieldChange = this.onLoggedInChanged((ObservableBoolean) object, fieldId);
                break;
            case 2:
                isFieldChange = this.onStatusChanged((ObservableField<String>) object, fieldId);
                break;
            case 3:
                isFieldChange = this.onLabelChanged((ObservableField<String>) object, fieldId);
                break;
            case 4:
                isFieldChange = this.onTitleChanged((ObservableField<String>) object, fieldId);
                break;
            case 5:
                isFieldChange = this.onSubtitleChanged((ObservableField<String>) object, fieldId);
                break;
            case 6:
                isFieldChange = this.onDescriptionChanged((ObservableField<String>) object, fieldId);
                break;
            case 7:
                isFieldChange = this.onVerifiedChanged((ObservableBoolean) object, fieldId);
                break;
            default:
                isFieldChange = false;
                break;
        }
        return isFieldChange;
    }

    /**
     * Serves registration 0, UserState.phone, and sets bit 0x1. Only the BR._all field id, which
     * ObservableField.set sends, counts as a change. Any other id leaves the mask alone and
     * returns false.
     */
    private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        boolean isNameChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            isNameChanged = false;
        }

        return isNameChanged;
    }

    /**
     * Serves registration 1, UserState.loggedIn, and sets bit 0x2 under the same BR._all-only
     * rule.
     */
    private boolean onLoggedInChanged(ObservableBoolean LoggedIn, int fieldId) {
        boolean isLoggedInChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else {
            isLoggedInChanged = false;
        }

        return isLoggedInChanged;
    }

    /**
     * Serves registration 2, the fragment's pendingOrderCount, and sets bit 0x4.
     */
    private boolean onStatusChanged(ObservableField<String> Status, int fieldId) {
        boolean isStatusChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else {
            isStatusChanged = false;
        }

        return isStatusChanged;
    }

    /**
     * Serves registration 3, UserState.nickname, and sets bit 0x8.
     */
    private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
        boolean isLabelChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else {
            isLabelChanged = false;
        }

        return isLabelChanged;
    }

    /**
     * Serves registration 4, the fragment's ticketCount, and sets bit 0x10.
     */
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        boolean isTitleChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
        } else {
            isTitleChanged = false;
        }

        return isTitleChanged;
    }

    /**
     * Serves registration 5, the fragment's couponCount, and sets bit 0x20.
     */
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        boolean isSubtitleChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
        } else {
            isSubtitleChanged = false;
        }

        return isSubtitleChanged;
    }

    /**
     * Serves registration 6, the fragment's pointsCount, and sets bit 0x40.
     */
    private boolean onDescriptionChanged(ObservableField<String> Description, int fieldId) {
        boolean isDescriptionChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
        } else {
            isDescriptionChanged = false;
        }

        return isDescriptionChanged;
    }

    /**
     * Serves registration 7, the fragment's isVerified, and sets bit 0x80.
     */
    private boolean onVerifiedChanged(ObservableBoolean Verified, int fieldId) {
        boolean isVerifiedChanged = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
        } else {
            isVerifiedChanged = false;
        }

        return isVerifiedChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnClickListenerImpl2 menuClickListener = null;
        String ticketCount = null;
        // Local copies keep the handler and fragment fixed for the whole pass even if a setter
        // runs on another thread meanwhile.
        FourFragment.ClickHandler clickEvent = this.clickEvent;
        boolean loggedIn = false;
        OnClickListenerImpl3 couponClickListener = null;
        FourFragment fragment = this.fragment;
        String phone = null;
        int goBindingTextColor;
        boolean phoneEmpty;
        int arrowIconVisibility;
        // 0x601 means the phone bit, the fragment bit or full invalidation. The fragment bit is
        // included because the bannerLayout block needs phoneEmpty whenever the item listener is
        // rebuilt for a new fragment.
        if ((dirtyFlags & 0x601L) != 0L) {
            ObservableField<String> phoneField = UserState.phone;
            // Keeps registration 0 on the static UserState.phone, so later changes to it reach
            // onFieldChange and set bit 0x1.
            updateRegistration(0, phoneField);
            if (phoneField != null) {
                phone = phoneField.get();
            }
            // Null and the empty string both count as empty.
            phoneEmpty = TextUtils.isEmpty(phone);
            if ((dirtyFlags & 0x401L) != 0L) {
                // These higher bits record the chosen branch in the local copy only; the field was
                // already cleared above.
                if (phoneEmpty) {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x400000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x200000L | 0x800000000L;
                }
            }
            // Color and arrow visibility are computed only when the phone or full-invalidation bit
            // is set. When only the fragment changed, they stay 0 and the 0x401 block that applies
            // them is skipped. Example: phone "" gives arrow VISIBLE and color c1, while "123"
            // gives GONE and grey_999.
            if ((dirtyFlags & 0x401L) != 0L) {
                arrowIconVisibility = phoneEmpty ? View.VISIBLE : View.GONE;
                goBindingTextColor = phoneEmpty ? getColorFromResource(this.goBindingText, R.color.c1)
                        : getColorFromResource(this.goBindingText, R.color.grey_999);
            } else {
                goBindingTextColor = 0;
                arrowIconVisibility = 0;
            }
        } else {
            goBindingTextColor = 0;
            phoneEmpty = false;
            arrowIconVisibility = 0;
            phone = null;
        }

        int loginPromptVisibility;
        int userInfoVisibility;
        // A null UserState.loggedIn leaves loggedIn false, so the signed-out arrangement is shown.
        if ((dirtyFlags & 0x402L) != 0L) {
            ObservableBoolean loggedInField = UserState.loggedIn;
            updateRegistration(1, loggedInField);
            if (loggedInField != null) {
                loggedIn = loggedInField.get();
            }
            if ((dirtyFlags & 0x402L) != 0L) {
                if (loggedIn) {
                    dirtyFlags = 0x4000000000L | (dirtyFlags | 0x1000000L);
                } else {
                    dirtyFlags = 0x2000000000L | (dirtyFlags | 0x800000L);
                }
            }
            // Example: loggedIn true hides loginPrompt and shows rootLayout and nicknameText;
            // false does the reverse.
            loginPromptVisibility = loggedIn ? View.GONE : View.VISIBLE;
            userInfoVisibility = loggedIn ? View.VISIBLE : View.GONE;
        } else {
            loginPromptVisibility = 0;
            userInfoVisibility = 0;
        }

        OnClickListenerImpl1 clickEventListener;
        // 0x500 means the clickEvent bit or full invalidation. A null handler skips creating the
        // listener and leaves it null, which clears bindingAction's listener.
        if ((dirtyFlags & 0x500L) != 0L && clickEvent != null) {
            OnClickListenerImpl1 listener = (onClickListenerImpl1 == null) ? (onClickListenerImpl1 = new OnClickListenerImpl1()) : onClickListenerImpl1;
            clickEventListener = listener.setClickEvent(clickEvent);
        } else {
            clickEventListener = null;
        }

        String nickname;
        // The nickname comes from the static UserState.nickname under registration 3. A null field
        // gives null text.
        if ((dirtyFlags & 0x408L) != 0L) {
            ObservableField<String> nicknameField = UserState.nickname;
            updateRegistration(3, nicknameField);
            if (nicknameField != null) {
                nickname = nicknameField.get();
            } else {
                nickname = null;
            }
        } else {
            nickname = null;
        }

        boolean rootClickable;
        String couponCount;
        int badgeVisibility;
        int securityTextColor;
        Drawable nicknameDrawable;
        Drawable rootBackground;
        String pendingOrderCount;
        boolean verified;
        int couponTextColor;
        Drawable phoneTextDrawable;
        String balance;
        String phoneTextString;
        Drawable couponTextDrawable;
        int phoneTextColor;
        OnClickListenerImpl itemClickListener;
        int couponCountTextColor;
        OnClickListenerImpl4 loginClickListener;
        // 0x6f5 is the union of every fragment-related mask below plus the phone bit, so the whole
        // group is skipped only when none of those sources is dirty.
        if ((dirtyFlags & 0x6f5L) != 0L) {
            // 0x681 also covers the phone and verified bits because the item listener feeds the
            // rootLayout block (0x680) and the bannerLayout block (0x601), not only the fragment
            // block.
            if ((dirtyFlags & 0x681L) != 0L) {
                if (fragment != null) {
                    OnClickListenerImpl listener = (onClickListenerImpl == null) ? (onClickListenerImpl = new OnClickListenerImpl()) : onClickListenerImpl;
                    itemClickListener = listener.setFragment(fragment);
                } else {
                    itemClickListener = null;
                }
            } else {
                itemClickListener = null;
            }
            // The menu and login listeners are applied only under 0x600, so they are built only
            // then. With a null fragment both stay null and the affected views lose their
            // listeners.
            if ((dirtyFlags & 0x600L) != 0L && fragment != null) {
                OnClickListenerImpl2 menuListener = (onClickListenerImpl2 == null) ? (onClickListenerImpl2 = new OnClickListenerImpl2()) : onClickListenerImpl2;
                menuClickListener = menuListener.setFragment(fragment);
                OnClickListenerImpl4 loginListener = (onClickListenerImpl4 == null) ? (onClickListenerImpl4 = new OnClickListenerImpl4()) : onClickListenerImpl4;
                loginClickListener = loginListener.setFragment(fragment);
            } else {
                loginClickListener = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                // A null fragment registers null under id 2, which drops any earlier listener for
                // that id, and the count becomes null.
                ObservableField<String> pendingOrderCountField = (fragment != null) ? fragment.pendingOrderCount : null;
                updateRegistration(2, pendingOrderCountField);
                pendingOrderCount = (pendingOrderCountField != null) ? pendingOrderCountField.get() : null;
                // Example: "0" hides the badge, while null, "" or "3" all show it, because only an
                // exact "0" matches.
                boolean noPendingOrders = TextUtils.equals("0", pendingOrderCount);
                if ((dirtyFlags & 0x604L) != 0L) {
                    if (noPendingOrders) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                badgeVisibility = noPendingOrders ? View.GONE : View.VISIBLE;
            } else {
                badgeVisibility = 0;
                pendingOrderCount = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                // Registration 4 follows the fragment's ticketCount, which ends up in profileText.
                // A null fragment or field leaves the text null.
                ObservableField<String> ticketCountField = (fragment != null) ? fragment.ticketCount : null;
                updateRegistration(4, ticketCountField);
                if (ticketCountField != null) {
                    ticketCount = ticketCountField.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableBoolean verifiedField;
                if (fragment != null) {
                    // The coupon listener is built here because it is applied in the 0x680 block
                    // together with couponText's clickable flag, which depends on verified.
                    OnClickListenerImpl3 couponListener = (onClickListenerImpl3 == null) ? (onClickListenerImpl3 = new OnClickListenerImpl3()) : onClickListenerImpl3;
                    couponClickListener = couponListener.setFragment(fragment);
                    verifiedField = fragment.isVerified;
                } else {
                    verifiedField = null;
                    couponClickListener = null;
                }
                updateRegistration(7, verifiedField);
                // A missing fragment or a null isVerified field counts as not verified.
                verified = (verifiedField != null) && verifiedField.get();
                if ((dirtyFlags & 0x680L) != 0L) {
                    if (verified) {
                        dirtyFlags = 0x1000L | dirtyFlags | 0x4000L | 0x40000L | 0x100000L | 0x4000000L | 0x10000000L | 0x40000000L
                                | 0x400000000L | 0x10000000000L;
                    } else {
                        dirtyFlags = 0x800L | dirtyFlags | 0x2000L | 0x20000L | 0x80000L | 0x2000000L | 0x8000000L | 0x20000000L
                                | 0x200000000L | 0x8000000000L;
                    }
                }
                // Each verified/unverified pair below loads its color, drawable or string through
                // the target view's own resources.
                phoneTextColor = verified ? getColorFromResource(this.phoneText, R.color.black_333)
                        : getColorFromResource(this.phoneText, R.color.color_7b5c34);
                couponTextDrawable = verified ? getDrawableFromResource(this.couponText, R.drawable.coupon_arrow_icon) : null;
                nicknameDrawable = verified ? getDrawableFromResource(this.nicknameText, R.drawable.verified_user_photo_head)
                        : getDrawableFromResource(this.nicknameText, R.drawable.default_head_photo);
                securityTextColor = verified ? getColorFromResource(this.securityText, R.color.black_333)
                        : getColorFromResource(this.securityText, R.color.color_7b5c34);
                // phoneText shows a fixed string that depends only on verified, not on the phone
                // number. The number itself goes to goBindingText.
                phoneTextString = verified ? this.phoneText.getResources().getString(R.string.verified_member_k847)
                        : this.phoneText.getResources().getString(R.string.bind_cell_phone_number_k843);
                phoneTextDrawable = verified ? null : getDrawableFromResource(this.phoneText, R.drawable.brown_arrow_icon);
                rootBackground = verified ? getDrawableFromResource(this.rootLayout, R.drawable.layer_list_divider_top_0_5_grey_dd)
                        : getDrawableFromResource(this.rootLayout, R.drawable.shape_bg_rect_e9e2d9);
                couponTextColor = verified ? getColorFromResource(this.couponText, R.color.black_333)
                        : getColorFromResource(this.couponText, R.color.color_7b5c34);
                // rootLayout is clickable only when not verified, whereas couponText is clickable
                // only when verified.
                rootClickable = !verified;
                couponCountTextColor = verified ? getColorFromResource(this.couponCountText, R.color.black_333)
                        : getColorFromResource(this.couponCountText, R.color.color_7b5c34);
            } else {
                couponCountTextColor = 0;
                rootClickable = false;
                couponTextColor = 0;
                verified = false;
                nicknameDrawable = null;
                phoneTextDrawable = null;
                phoneTextString = null;
                securityTextColor = 0;
                rootBackground = null;
                couponTextDrawable = null;
                phoneTextColor = 0;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                // Registration 5 follows the fragment's couponCount, which is shown in favText.
                ObservableField<String> couponCountField = (fragment != null) ? fragment.couponCount : null;
                updateRegistration(5, couponCountField);
                couponCount = (couponCountField != null) ? couponCountField.get() : null;
            } else {
                couponCount = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                // Registration 6 follows the fragment's pointsCount, which is shown in
                // balanceText.
                ObservableField<String> balanceField = (fragment != null) ? fragment.pointsCount : null;
                updateRegistration(6, balanceField);
                balance = (balanceField != null) ? balanceField.get() : null;
            } else {
                balance = null;
            }
        } else {
            loginClickListener = null;
            rootClickable = false;
            balance = null;
            couponTextColor = 0;
            couponClickListener = null;
            badgeVisibility = 0;
            verified = false;
            rootBackground = null;
            phoneTextString = null;
            nicknameDrawable = null;
            couponTextDrawable = null;
            menuClickListener = null;
            ticketCount = null;
            phoneTextColor = 0;
            pendingOrderCount = null;
            couponCount = null;
            securityTextColor = 0;
            couponCountTextColor = 0;
            phoneTextDrawable = null;
            itemClickListener = null;
        }

        // Computed under the same 0x401 mask that applies it. It is the go_binding resource string
        // when the phone is empty, and otherwise the phone number itself.
        String goBindingTextString = (dirtyFlags & 0x401L) != 0L
                ? phoneEmpty ? this.goBindingText.getResources().getString(R.string.go_binding_k478) : phone : null;

        if ((dirtyFlags & 0x680L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            // setOnClick sets the listener and then the clickable flag, so rootClickable decides
            // clickability rather than the flag setOnClickListener would leave.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, itemClickListener, rootClickable);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.couponText, couponTextDrawable);
            this.couponText.setTextColor(couponTextColor);
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.couponText, couponClickListener, verified);
            TextViewBindingAdapter.setText(this.phoneText, phoneTextString);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.phoneText, phoneTextDrawable);
            this.phoneText.setTextColor(phoneTextColor);
            this.couponCountText.setTextColor(couponCountTextColor);
            this.securityText.setTextColor(securityTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.nicknameText, nicknameDrawable);
        }
        // These three visibilities are written together, so the signed-in and signed-out views
        // never show at the same time after a pass.
        if ((dirtyFlags & 0x402L) != 0L) {
            this.rootLayout.setVisibility(userInfoVisibility);
            this.loginPrompt.setVisibility(loginPromptVisibility);
            this.nicknameText.setVisibility(userInfoVisibility);
        }
        // itemFrame, settingsText, addressText, feedbackText and aboutText get the menu listener
        // (onOrderTabClick), and loginPrompt gets onLoginClick. The remaining text items get the
        // item listener (onItemClick), which is null whenever the fragment is null.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.itemFrame.setOnClickListener(menuClickListener);
            this.loginPrompt.setOnClickListener(loginClickListener);
            this.settingsText.setOnClickListener(menuClickListener);
            this.addressText.setOnClickListener(menuClickListener);
            this.orderText.setOnClickListener(itemClickListener);
            this.favText.setOnClickListener(itemClickListener);
            this.walletText.setOnClickListener(itemClickListener);
            this.messageText.setOnClickListener(itemClickListener);
            this.collectText.setOnClickListener(itemClickListener);
            this.historyText.setOnClickListener(itemClickListener);
            this.cardText.setOnClickListener(itemClickListener);
            this.voucherText.setOnClickListener(itemClickListener);
            this.levelText.setOnClickListener(itemClickListener);
            this.pointsText.setOnClickListener(itemClickListener);
            this.balanceText.setOnClickListener(itemClickListener);
            this.feedbackText.setOnClickListener(menuClickListener);
            this.aboutText.setOnClickListener(menuClickListener);
            this.profileText.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            // bannerLayout is clickable only while the phone is empty. Its listener is the same
            // item listener used for the text items.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.bannerLayout, itemClickListener, phoneEmpty);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            // The badge text and its visibility are set together from the same pendingOrderCount
            // read.
            TextViewBindingAdapter.setText(this.badgeView, pendingOrderCount);
            this.badgeView.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x401L) != 0L) {
            TextViewBindingAdapter.setText(this.goBindingText, goBindingTextString);
            this.goBindingText.setTextColor(goBindingTextColor);
            this.arrowIcon.setVisibility(arrowIconVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.favText, couponCount);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.balanceText, balance);
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            // Set to null when no handler is bound, which removes any earlier listener.
            this.bindingAction.setOnClickListener(clickEventListener);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            TextViewBindingAdapter.setText(this.profileText, ticketCount);
        }
        if ((dirtyFlags & 0x408L) != 0L) {
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
        }
    }

    @NonNull
    public static HeadMeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadMeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.head_me_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HeadMeLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/head_me_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadMeLayoutBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks on bindingAction to the stored ClickHandler's onRefresh. The binding keeps
     * one instance and retargets it on each rebind.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Static join-point descriptor for onClick, built once when the class loads and shared by
         * every click.
         */
        private static JoinPoint.StaticPart executionPoint = null;
        private FourFragment.ClickHandler clickEvent;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HeadMeLayoutBinding.java", OnClickListenerImpl1.class);
            executionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HeadMeLayoutBinding$OnClickListenerImpl1",
                            "android.view.View", "arg0", "", "void"), 742);
        }

        /**
         * Returning null for a null handler lets executeBindings pass the result straight to
         * setOnClickListener, so a missing handler clears the view's listener instead of attaching
         * an empty one.
         */
        public OnClickListenerImpl1 setClickEvent(FourFragment.ClickHandler value) {
            this.clickEvent = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The join point is made before the handler runs and reported in finally, so the click
            // aspect sees every click, even one whose handler throws.
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, arg0);
            try {
                this.clickEvent.onRefresh(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Forwards couponText clicks to the fragment's onCouponClick. It is only built and attached in
     * the 0x680 block when a fragment is present.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private static JoinPoint.StaticPart executionPoint = null;
        private FourFragment fragment;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HeadMeLayoutBinding.java", OnClickListenerImpl3.class);
            executionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HeadMeLayoutBinding$OnClickListenerImpl3",
                            "android.view.View", "arg0", "", "void"), 764);
        }

        /**
         * Same null-to-null rule as the other listener setters, so a null fragment yields no
         * listener.
         */
        public OnClickListenerImpl3 setFragment(FourFragment value) {
            this.fragment = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, arg0);
            try {
                this.fragment.onCouponClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Forwards clicks from itemFrame and the settings, address, feedback and about texts to the
     * fragment's onOrderTabClick.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private static JoinPoint.StaticPart executionPoint = null;
        private FourFragment fragment;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HeadMeLayoutBinding.java", OnClickListenerImpl2.class);
            executionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HeadMeLayoutBinding$OnClickListenerImpl2",
                            "android.view.View", "arg0", "", "void"), 753);
        }

        public OnClickListenerImpl2 setFragment(FourFragment value) {
            this.fragment = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, arg0);
            try {
                this.fragment.onOrderTabClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Forwards loginPrompt clicks to the fragment's onLoginClick. loginPrompt is only visible
     * while signed out.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private static JoinPoint.StaticPart executionPoint = null;
        private FourFragment fragment;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HeadMeLayoutBinding.java", OnClickListenerImpl4.class);
            executionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HeadMeLayoutBinding$OnClickListenerImpl4",
                            "android.view.View", "arg0", "", "void"), 775);
        }

        public OnClickListenerImpl4 setFragment(FourFragment value) {
            this.fragment = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, arg0);
            try {
                this.fragment.onLoginClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Forwards clicks from rootLayout, bannerLayout and most text items to the fragment's
     * onItemClick. It is built under 0x681 because several blocks share it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private static JoinPoint.StaticPart executionPoint = null;
        private FourFragment fragment;

        static {
            initJoinPoint();
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("HeadMeLayoutBinding.java", OnClickListenerImpl.class);
            executionPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.dalsalor.maxnina.databinding.HeadMeLayoutBinding$OnClickListenerImpl",
                            "android.view.View", "arg0", "", "void"), 731);
        }

        public OnClickListenerImpl setFragment(FourFragment value) {
            this.fragment = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, arg0);
            try {
                // Dispatch depends on the view passed in, since one instance serves many views and
                // onItemClick receives the clicked view.
                this.fragment.onItemClick(arg0);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }
}
