package com.norrenia.liveshop.core.bus;

/**
 * The live shop's bus is the app's event bus.
 */
public class RxBus {

    public static com.norrenia.core.rx.RxBus getDefault() {
        return com.norrenia.core.rx.RxBus.getInstance();
    }
}
