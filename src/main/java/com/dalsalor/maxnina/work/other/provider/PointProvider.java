/*
 * Callback contract that supplies a Point whenever a caller asks for one.
 */
package com.dalsalor.maxnina.work.other.provider;

import android.graphics.Point;

public interface PointProvider {

    Point getPoint();

}
