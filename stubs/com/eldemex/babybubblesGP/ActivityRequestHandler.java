/*
 * Each request only prints its name and argument to standard output.
 */
package com.eldemex.babybubblesGP;

import com.eldemex.babybubbles.IActivityRequestHandler;

/**
 * Stand-in for the phone app's side of IActivityRequestHandler: the market, Facebook, ad and rating
 * services are not rebuilt, each call only prints what was asked.
 */
public class ActivityRequestHandler implements IActivityRequestHandler {
	public void showMarket(boolean show) {
		System.out.println("showMarket: " + show);
	}
	public void showFacebook() {
		System.out.println("showFacebook");
	}
	public void showAds(boolean show) {
		System.out.println("showAds: " + show);
	}
	public void RateThis(boolean show) {
		System.out.println("RateThis: " + show);
	}
	public String getID() {
		System.out.println("getID");
		return "";
	}
}
