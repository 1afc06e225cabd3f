package com.dalsalor.maxnina.base.rxbus.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the events a subscriber method receives: a post with the same tag reaches it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    /**
     * RxBus ignores tag() at this value, but not entries of tags().
     */
    String DEFAULT = "rxbus_default_tag";

    String value() default DEFAULT;
}
