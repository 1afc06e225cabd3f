package com.dalsalor.maxnina.base.rxbus.annotation;

import com.dalsalor.maxnina.base.rxbus.thread.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public one-argument method of a registered object as a receiver of RxBus posts whose tag
 * is among tags (or is tag), called on thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * Entries here are added even when their value is Tag.DEFAULT. tag() is added only when set to
     * another value.
     */
    Tag[] tags() default {};

    Tag tag() default @Tag;

    /**
     * Picks the scheduler the method is called on.
     */
    EventThread thread() default EventThread.MAIN_THREAD;
}
