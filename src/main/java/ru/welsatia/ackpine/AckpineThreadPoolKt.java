/*
 * Sizes the shared pool at 1.8 times the processor count, so 4 processors give 7.2 before
 * roundToIntSafe.
 */
package ru.welsatia.ackpine;

import app.zalmeren.ui.RoundingUtils;

public final class AckpineThreadPoolKt {
    static final int ACKPINE_THREAD_POOL_SIZE = RoundingUtils.roundToIntSafe(Runtime.getRuntime().availableProcessors() * 1.8);
}
