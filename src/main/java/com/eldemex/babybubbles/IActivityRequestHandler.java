/*
 * Platform hooks; Game calls showAds, showMarket and RateThis through these.
 */
package com.eldemex.babybubbles;

	public interface IActivityRequestHandler {
	    public void showMarket(boolean show);
	    public void showFacebook();
	    public void showAds(boolean show);
	    public void RateThis(boolean show);
   	    public String getID();

	}
