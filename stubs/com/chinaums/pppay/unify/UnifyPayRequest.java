package com.chinaums.pppay.unify;

/**
 * Stand-in for the UnifyPay SDK's request (not served): the pay channel and the order's data.
 */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
