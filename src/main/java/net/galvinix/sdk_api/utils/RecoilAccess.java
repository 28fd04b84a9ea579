/*
 * Getter and setter contract for two recoil doubles and three flags (zoomed in, jetpack ready,
 * night vision on), plus switchNightVision, which returns nothing.
 */
package net.galvinix.sdk_api.utils;

public interface RecoilAccess {
	public double getRecoilH();
	public double getRecoilV();
	public void setRecoilH(double value);
	public void setRecoilV(double value);
	public boolean getZoomedIn();
	public void setZoomedIn(boolean isZoomedIn);
	public boolean getJetPackReady();
	public void setJetPackReady(boolean value);
	public void switchNightVision();
	public boolean getNightVisionOn();
	public void setNightVisionOn(boolean value);
}
