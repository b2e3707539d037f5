/*
 * Computes a viewport size that keeps the virtual resolution on one axis and stretches the other
 * to the screen's aspect ratio. Both getters use the same branch test, so they agree on which axis
 * is kept; the no-argument forms pass in g.b's getWidth and getHeight.
 */
package com.jalbeza.lw.opengllw.camera;

import i.a.a.g;

public class VirtualViewport {

	float virtualWidth;
	float virtualHeight;

	public VirtualViewport(float virtualWidth, float virtualHeight) {
		this(virtualWidth, virtualHeight, false);

	}

	public float getHeight() {
		return getHeight(g.b.getWidth(), g.b.getHeight());
	}

	public float getVirtualHeight() {
		return virtualHeight;
	}

	public float getVirtualWidth() {
		return virtualWidth;
	}

	public float getWidth() {
		return getWidth(g.b.getWidth(), g.b.getHeight());
	}

	public VirtualViewport(float virtualWidth, float virtualHeight, boolean fillScreen) {
		this.virtualWidth = virtualWidth;
		this.virtualHeight = virtualHeight;
	}

	public float getHeight(float screenWidth, float screenHeight) {
		float virtualAspect = this.virtualWidth / this.virtualHeight;
		float aspect = screenWidth / screenHeight;

		// Aspects within 0.01 count as equal and take the else branch. Example: virtual 480x800
		// (0.6) on 1080x1920 (0.5625) keeps width 480 and gives height 480/0.5625 ≈ 853.3; on
		// 1200x1920 (0.625) it keeps height 800 and gives width 500.
		if ((!(aspect > virtualAspect)) && !(Math.abs(aspect - virtualAspect) < 0.01f)) {
			// letterbox
			return this.virtualWidth / aspect;
		} else {
			// pillarbox
			return this.virtualHeight;
		}
	}

	public float getWidth(float screenWidth, float screenHeight) {
		float virtualAspect = this.virtualWidth / this.virtualHeight;
		float aspect = screenWidth / screenHeight;

		if ((!(aspect > virtualAspect)) && !(Math.abs(aspect - virtualAspect) < 0.01f)) {
			// letterbox
			return this.virtualWidth;
		} else {
			// pillarbox
			return this.virtualHeight * aspect;
		}
	}
}
