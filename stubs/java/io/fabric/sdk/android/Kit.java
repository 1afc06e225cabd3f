package io.fabric.sdk.android;

/**
 * A stand-in for Fabric's Kit (Fabric is not served), not the real thing: one SDK started through Fabric.with.
 */
public abstract class Kit {
}
