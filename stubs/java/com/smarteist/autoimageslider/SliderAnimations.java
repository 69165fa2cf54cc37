package com.smarteist.autoimageslider;

/**
 * Stand-in for the auto image slider library's page animations; SliderView draws none.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
