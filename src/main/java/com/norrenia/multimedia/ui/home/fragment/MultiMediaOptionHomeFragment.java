/*
 * Drives a home screen for the accounts the user has joined. Each resume asks the presenter for
 * joined and applied accounts. The joined reply makes the first account with the normal status the
 * current account. With at least one such account, the valid layout is shown and the presenter is
 * asked for the user's permissions on that account. That reply toggles the two permission sections
 * and then fetches the account's content config, which toggles three create entries. Clicks build
 * mobile web URLs from the current account's id and open them in web screens, or show pop-ups over
 * the header, and the joined-list pop-up can switch the current account that all these steps
 * share.
 */
package com.norrenia.multimedia.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.base.activity.DefaultFragmentActivity;
import com.norrenia.core.base.activity.PersentStyleDefaultFragmentActivity;
import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.core.common_components.web.StatusBarVoteWebFragment;
import com.norrenia.core.common_components.web.VoteWebFragment;
import com.norrenia.core.global_config.api_config.AppApiManager;
import com.norrenia.core.global_config.router_config.WhiteTopBarActRouter;
import com.norrenia.core.utils.Util;
import com.norrenia.multimedia.R;
import com.norrenia.multimedia.api.CmsApi;
import com.norrenia.multimedia.contract.MultiMediaOptionHomeContract;
import com.norrenia.multimedia.model.MultiMediaApplyBean;
import com.norrenia.multimedia.model.MultiMediaRecordBean;
import com.norrenia.multimedia.model.MultiMediaUserCurrentBean;
import com.norrenia.multimedia.model.RmhConfigBean;
import com.norrenia.multimedia.presenter.MultiMediaOptionHomePresenter;
import com.norrenia.multimedia.ui.detail.fragment.MultiMediaDetailFragment;
import com.norrenia.multimedia.ui.home.widget.MultiMediaAppliedListPop;
import com.norrenia.multimedia.ui.home.widget.MultiMediaJoinedListPop;
import com.ds.http.exception.ApiException;
import com.ds.http.interceptor.Transformer;
import com.ds.http.observer.CommonObserver;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract view for presenter replies and as the listener the joined-list pop-up
 * calls when an account is picked.
 */
public class MultiMediaOptionHomeFragment extends BaseMvpFragment<MultiMediaOptionHomePresenter> implements MultiMediaOptionHomeContract.View, MultiMediaJoinedListPop.MultiMediaJoinedListPopListener {

    @BindView(R.id.header_ll)
    LinearLayout headerLl;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.rmh_textV)
    TextView rmhTextV;
    @BindView(R.id.enter_textV)
    TextView enterTextV;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    @BindView(R.id.wz_ll)
    LinearLayout wzLl;
    @BindView(R.id.wenzheng_ll)
    QMUILinearLayout wenzhengLl;
    @BindView(R.id.valid_ll)
    LinearLayout validLl;
    @BindView(R.id.apply_textV)
    TextView applyTextV;
    @BindView(R.id.cms_ll)
    QMUILinearLayout cmsLl;
    @BindView(R.id.cms_text_ll)
    LinearLayout cmsTextLl;
    @BindView(R.id.cms_video_ll)
    LinearLayout cmsVideoLl;
    @BindView(R.id.cms_link_ll)
    LinearLayout cmsLinkLl;
    @BindView(R.id.cms_content_ll)
    LinearLayout cmsContentLl;

    /**
     * Replaced in full on each joined reply; updateUI scans it in order, so the first
     * normal-status entry becomes current.
     */
    private List<MultiMediaRecordBean> joinedBeans = new ArrayList<>();
    /**
     * Account the action entries work on; null means no normal-status account, which makes
     * enter_textV open the applied-list pop-up instead of the detail screen.
     */
    private MultiMediaRecordBean currentMultiMedia = null;

    /**
     * Last applied-accounts reply, handed to the applied-list pop-up; it stays empty until the
     * first reply arrives.
     */
    private List<MultiMediaApplyBean> appliedBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_option_home;
    }

    @Override
    protected MultiMediaOptionHomePresenter getPresenter() {
        return new MultiMediaOptionHomePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both queries run again on every resume, so coming back from any screen opened here
        // refreshes the account, the permissions and the applied list.
        mPresenter.queryJoinedAccounts();

        mPresenter.queryAppliedAccounts();
    }

    @OnClick({R.id.back_btn, R.id.rmh_textV, R.id.enter_textV, R.id.wz_ll, R.id.apply_textV, R.id.cms_text_ll,
            R.id.cms_video_ll, R.id.cms_link_ll, R.id.cms_content_ll})
    public void onClick(View view) {
        int viewId = view.getId();

        // getActivity() is null once the fragment is detached, so back then does nothing.
        if (viewId == R.id.back_btn) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if(viewId == R.id.cms_text_ll){
            // Each create entry needs a current account with a non-null account object, else the
            // tap does nothing; e.g. id 42 gives the mobile base URL plus
            // /admin/rmh/42/content/create, and the video and link entries append a type query
            // parameter.
            if(currentMultiMedia != null && currentMultiMedia.getAccount() != null){
                String url = AppApiManager.getInstance().getMobileWebUrl() + "/admin/rmh/" + currentMultiMedia.getAccount().getId() + "/content/create";
                Bundle bundle = new Bundle();
                // The web fragment receives its URL under this bundle key, so the key must match
                // what that fragment reads.
                bundle.putString("BaseAndroidWebFragment_web_url", url);
                PersentStyleDefaultFragmentActivity.start(getContext(), StatusBarVoteWebFragment.class.getName(), bundle);
            }
        } else if(viewId == R.id.cms_video_ll){
            if(currentMultiMedia != null && currentMultiMedia.getAccount() != null){
                String url = AppApiManager.getInstance().getMobileWebUrl() + "/admin/rmh/" + currentMultiMedia.getAccount().getId() + "/content/create?type=rmh_video";
                Bundle bundle = new Bundle();
                bundle.putString("BaseAndroidWebFragment_web_url", url);
                PersentStyleDefaultFragmentActivity.start(getContext(), StatusBarVoteWebFragment.class.getName(), bundle);
            }
        } else if(viewId == R.id.cms_link_ll){
            if(currentMultiMedia != null && currentMultiMedia.getAccount() != null){
                String url = AppApiManager.getInstance().getMobileWebUrl() + "/admin/rmh/" + currentMultiMedia.getAccount().getId() + "/content/create?type=rmh_link";
                Bundle bundle = new Bundle();
                bundle.putString("BaseAndroidWebFragment_web_url", url);
                PersentStyleDefaultFragmentActivity.start(getContext(), StatusBarVoteWebFragment.class.getName(), bundle);
            }
        } else if(viewId == R.id.cms_content_ll){
            if(currentMultiMedia != null && currentMultiMedia.getAccount() != null){
                // Unlike the three create entries, this opens the account's home path, and
                // getRmhConfig never hides it.
                String url = AppApiManager.getInstance().getMobileWebUrl() + "/admin/rmh/" + currentMultiMedia.getAccount().getId() + "/home";
                Bundle bundle = new Bundle();
                bundle.putString("BaseAndroidWebFragment_web_url", url);
                PersentStyleDefaultFragmentActivity.start(getContext(), StatusBarVoteWebFragment.class.getName(), bundle);
            }
        } else if (viewId == R.id.rmh_textV) {
            // With an empty list the tap does nothing; the pop-up is anchored to the header and
            // raised by 16dp, converted to pixels and passed as a negative y offset.
            if (!joinedBeans.isEmpty()) {
                MultiMediaJoinedListPop pop = new MultiMediaJoinedListPop(getContext(), this, joinedBeans);
                pop.show(headerLl, 0, -Util.dp2px(getContext(), 16.0F));
            }
        } else if (viewId == R.id.enter_textV) {
            // With a current account this opens the detail screen by account id; without one,
            // showEmptyLayout has relabelled this button and it shows the applied list instead.
            if (currentMultiMedia != null) {
                if(currentMultiMedia.getAccount() != null){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", currentMultiMedia.getAccount().getId());
                    DefaultFragmentActivity.start(getContext(), MultiMediaDetailFragment.class.getName(), bundle);
                }
            } else {
                MultiMediaAppliedListPop pop = new MultiMediaAppliedListPop(getContext());
                pop.show(appliedBeans, headerLl, 0, -Util.dp2px(getContext(), 16.0F));
            }
        } else if (viewId == R.id.wz_ll) {
            if(currentMultiMedia != null && currentMultiMedia.getAccount() != null){
                // Uses the same account id under a different path and opens it through the
                // white-top-bar router with a title string.
                String url = AppApiManager.getInstance().getMobileWebUrl() + "/wenzheng/bureau/" + currentMultiMedia.getAccount().getId();
                Bundle bundle = new Bundle();
                bundle.putString("BaseAndroidWebFragment_web_url", url);
                WhiteTopBarActRouter.routeAct(getContext(), CanGoBackWebFragment.class.getName(), "问政管理", "", bundle);
            }
        } else if(viewId == R.id.apply_textV){
            // Needs no current account, so it works from both the empty and the valid layout.
            String url = AppApiManager.getInstance().getMobileWebUrl() + "/rmh/account-applies";
            Bundle bundle = new Bundle();
            bundle.putString("BaseAndroidWebFragment_web_url", url);
            WhiteTopBarActRouter.routeAct(getContext(), VoteWebFragment.class.getName(), "申请融媒号", "", bundle);
        }
    }

    @Override
    public void queryJoinedAccountsSuccessed(List<MultiMediaRecordBean> beans) {
        // Clear then addAll keeps the same list instance; updateUI then recomputes the current
        // account from scratch, dropping any earlier pick from onChooseMultiMedia.
        joinedBeans.clear();
        joinedBeans.addAll(beans);
        updateUI();
    }

    private void updateUI(){

        // Reset first, so an account no longer in the list cannot stay current.
        currentMultiMedia = null;

        // Counts normal-status entries while keeping the first one; e.g. statuses [other, normal,
        // normal] give availableNum 2 and make the second entry current.
        int availableNum = 0;
        for(MultiMediaRecordBean bean : joinedBeans){
            if(TextUtils.equals(bean.getStatus(), MultiMediaRecordBean.STATUS_APPLY_NORMAL)){
                availableNum++;
                if(currentMultiMedia == null){
                    currentMultiMedia = bean;
                }
            }
        }

        // availableNum > 0 guarantees currentMultiMedia is non-null here, which showValidLayout
        // needs.
        if(availableNum > 0){
            showValidLayout();
        } else{
            showEmptyLayout();
        }
    }

    /**
     * Hides the account name and shows the empty panel; enter_textV keeps its click handler, which
     * now opens the applied list because currentMultiMedia is null.
     */
    private void showEmptyLayout(){
        rmhTextV.setVisibility(View.GONE);

        enterTextV.setText("申请记录");

        emptyRl.setVisibility(View.VISIBLE);
        validLl.setVisibility(View.GONE);
    }

    /**
     * Requires currentMultiMedia to be non-null, because the nickname line reads it before the
     * check further down. Each call re-queries permissions for the shown account.
     */
    private void showValidLayout(){
        rmhTextV.setVisibility(View.VISIBLE);
        // A missing account object shows a dash instead of a nickname.
        rmhTextV.setText(currentMultiMedia.getAccount() != null ? currentMultiMedia.getAccount().getNickname() : "-");

        enterTextV.setText("进入主页");

        emptyRl.setVisibility(View.GONE);
        validLl.setVisibility(View.VISIBLE);

        if(currentMultiMedia != null && currentMultiMedia.getAccount() != null){
            // The permission reply carries this id back, so queryUserCurrentSuccessed can ignore
            // replies for an account that is no longer shown.
            mPresenter.queryUserCurrent(currentMultiMedia.getAccount().getId());
        }
    }

    /**
     * Switches the account without scanning joinedBeans again, so whatever bean the pop-up passes
     * is shown and queried, whatever its status.
     */
    @Override
    public void onChooseMultiMedia(MultiMediaRecordBean bean) {
        currentMultiMedia = bean;

        showValidLayout();
    }

    @Override
    public void queryAppliedAccountsSuccessed(List<MultiMediaApplyBean> beans) {
        // Only stores the list; nothing is redrawn, because the list is read only when the applied
        // pop-up opens.
        appliedBeans.clear();
        appliedBeans.addAll(beans);
    }

    /**
     * Whether a reply for accountId is for the account shown now.
     */
    private boolean isCurrentAccount(long accountId){
        // A reply counts only if an account is current and its id equals accountId; after a
        // switch, replies for the earlier account fail this check.
        return currentMultiMedia != null && currentMultiMedia.getAccount() != null && currentMultiMedia.getAccount().getId() == accountId;
    }

    @Override
    public void queryUserCurrentSuccessed(long accountId, MultiMediaUserCurrentBean bean) {
        // A reply for an account that is no longer current, or a null bean, leaves every view as
        // it was.
        if(isCurrentAccount(accountId) && bean != null){
            if(bean.hasAskPolicyPermission()){
                wenzhengLl.setVisibility(View.VISIBLE);
            } else{
                wenzhengLl.setVisibility(View.GONE);
            }

            if(bean.hasCmsPermission()){
                cmsLl.setVisibility(View.VISIBLE);
            } else{
                cmsLl.setVisibility(View.GONE);
            }

            // The content config is fetched only after a matching permission reply, so the create
            // entries change only after cmsLl's visibility is set.
            getRmhConfig(accountId);
        }
    }

    /**
     * Shows one create entry per allowed content type. A null config, or one for an account that is
     * no longer current, changes nothing. An empty or null type list, or an error, hides all three.
     * cmsContentLl is never hidden here.
     */
    public void getRmhConfig(long rmhAccountId){
        // The request result is applied asynchronously and can arrive after the user switches
        // account, which is why onSuccess checks isCurrentAccount again.
        CmsApi.getInstance().getRmhConfig(rmhAccountId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<RmhConfigBean>() {
                    @Override
                    protected boolean isHideToast() {
                        // Errors show no toast; onError hides the create entries instead.
                        return true;
                    }

                    @Override
                    protected void onSuccess(RmhConfigBean rmhConfigBean) {
                        if(rmhConfigBean != null && isCurrentAccount(rmhAccountId)){
                            if(rmhConfigBean.getAllow_content_types() != null && !rmhConfigBean.getAllow_content_types().isEmpty()){
                                // Each type is checked on its own; e.g. [rmh_default, rmh_link]
                                // shows the text and link entries and hides the video entry.
                                if(rmhConfigBean.getAllow_content_types().contains("rmh_default")){
                                    cmsTextLl.setVisibility(View.VISIBLE);
                                } else{
                                    cmsTextLl.setVisibility(View.GONE);
                                }

                                if(rmhConfigBean.getAllow_content_types().contains("rmh_video")){
                                    cmsVideoLl.setVisibility(View.VISIBLE);
                                } else{
                                    cmsVideoLl.setVisibility(View.GONE);
                                }

                                if(rmhConfigBean.getAllow_content_types().contains("rmh_link")){
                                    cmsLinkLl.setVisibility(View.VISIBLE);
                                } else{
                                    cmsLinkLl.setVisibility(View.GONE);
                                }
                            } else{
                                cmsTextLl.setVisibility(View.GONE);
                                cmsVideoLl.setVisibility(View.GONE);
                                cmsLinkLl.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Unlike onSuccess, this branch does not check isCurrentAccount, so an
                        // error for an earlier account also hides the current account's entries.
                        super.onError(e);
                        cmsTextLl.setVisibility(View.GONE);
                        cmsVideoLl.setVisibility(View.GONE);
                        cmsLinkLl.setVisibility(View.GONE);
                    }
                });
    }
}
