package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the UnifyPay SDK's plugin (a billing SDK, not served): no payment is made here, so
 * every request is answered unpaid, a numeric failure code with a JSON resultInfo carrying
 * resultMsg, on the main thread. Only a test's own call to answerPaidForTest makes it answer paid.
 */
public class UnifyPayPlugin {
    public static final String CODE_PAID = "0000";
    public static final String CODE_UNPAID = "1001";
    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    private final Handler main = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;
    private boolean paid;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * For tests only: whether the next answers are paid.
     */
    public void answerPaidForTest(boolean paid) {
        this.paid = paid;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        UnifyPayListener answerTo = listener;
        boolean answerPaid = paid;
        main.post(() -> {
            if (answerTo != null) {
                answerTo.onResult(answerPaid ? CODE_PAID : CODE_UNPAID,
                        answerPaid ? "{\"resultMsg\":\"支付成功\"}" : "{\"resultMsg\":\"支付未完成\"}");
            }
        });
    }

    public void clean() {
        listener = null;
        paid = false;
    }
}
