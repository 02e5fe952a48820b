// Stand-in for the chart library's Easing: the stand-in chart does not animate, so only the option names exist.
package com.lorronex.animation;

public class Easing {
    public enum EasingOption { EaseInCubic }
}
