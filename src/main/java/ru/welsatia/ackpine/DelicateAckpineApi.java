package ru.welsatia.ackpine;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotates declarations that must be used with great caution.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface DelicateAckpineApi {
}
