package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * A stand-in for Crashlytics (not served), not the real thing: the kit the code hands to Fabric.with. It reports
 * nothing; crashes go to the platform's default handler as without it.
 */
public class Crashlytics extends Kit {
}
