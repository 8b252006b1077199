/*
 * Only BANNER exists here, unlike the ads SDK's several sizes.
 */
package com.google.ads;

/**
 * Stand-in for the ad service's banner sizes, which are not rebuilt here.
 */
public enum AdSize {
	BANNER
}
