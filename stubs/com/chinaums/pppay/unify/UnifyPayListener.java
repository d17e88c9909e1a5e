package com.chinaums.pppay.unify;

/**
 * Stand-in for the UnifyPay SDK's listener (not served): a payment's answer.
 */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
