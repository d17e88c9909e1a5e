package com.norrenia.core.common_components.web;

/**
 * A web page that takes payments: the pay result goes to onPayListener.
 */
public class VoteWebFragment extends CanGoBackWebFragment {
    public static OnPayListener onPayListener;
    /** Whether the page closes once a payment has an answer. */
    public static boolean closedAfterPay;

    public interface OnPayListener {
        void onPaySucceed(String result);

        void onPayFailed(Integer code, String data, String message);
    }
}
