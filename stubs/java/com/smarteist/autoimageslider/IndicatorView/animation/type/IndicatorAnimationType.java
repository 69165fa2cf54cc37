package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Stand-in for the auto image slider library's indicator animations; SliderView draws no
 * indicator.
 */
public enum IndicatorAnimationType {
    SWAP
}
