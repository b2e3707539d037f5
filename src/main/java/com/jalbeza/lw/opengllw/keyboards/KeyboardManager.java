/*
 * Draws a PIN pad of 12 key sprites below a PIN display sprite and turns touches into PIN entry,
 * checked against a stored preference. The constructor builds the texture path lists first,
 * because createTiles reads them to size and place every sprite. touchScreen maps a hit key to a
 * code for updateScreen, which adds a digit through updateDigit, removes the last one on Back, or
 * compares pinString with prefs_pin on Ok. The digit count, pinString and the textures of the four
 * PIN sprites are shared state: cleanPin resets it, render reads it, and a null texture means an
 * empty slot.
 */
package com.jalbeza.lw.opengllw.keyboards;

import com.badlogic.gdx.graphics.g2d.k_2;
import com.badlogic.gdx.graphics.g2d.l_2;
import com.badlogic.gdx.math.n_2;
import com.badlogic.gdx.utils.a;
import com.badlogic.gdx.utils.Timer;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;
import com.jalbeza.lw.opengllw.OpenGLWallpaper;
import com.jalbeza.lw.opengllw.camera.OrthoCamera;

import i.a.a.g;
import i.a.a.p.b;

public class KeyboardManager implements Const {
	private OpenGLWallpaper openGLWallpaper;
	private OrthoCamera orthoCamera;
	private String keyboardNumber;
	private b mSound;

	/**
	 * Paths by index: 0 the display, 1 to 9 the digit keys, 10 Ok, 11 the 00 key, 12 Back;
	 * keyboardTiles holds the sprites in the same order.
	 */
	private a<String> keyboardAssets = new a<String>();
	/**
	 * Indexes 0 to 9 hold the digit images and index 10, the last, holds the star that masks an
	 * entered digit.
	 */
	private a<String> digitsAssets = new a<String>();
	private a<k_2> keyboardTiles = new a<k_2>();
	private a<k_2> pinTiles = new a<k_2>();
	/**
	 * Number of digits entered, 0 to 4; it is also the index of the next free slot in pinTiles.
	 */
	private int digit;
	// One timer for all digits, and the count of entries made into each PIN slot.
	private Timer timer = new Timer();
	private int[] slotEntries = new int[4];
	private String pinString;

	// for reposition tiles
	private int rowIndex05 = 1;
	/**
	 * Row and column counters for the keyboard05 and keyboard07 nudges in createTiles; they start
	 * at 1 and are never reset, so those nudges assume createTiles runs once per instance.
	 */
	private int columnIndex = 1;

	private int rowIndex07 = 1;
	private int columnIndex07 = 1;

	/**
	 * generateArrayAssaets must fill the path lists before createTiles reads them. The layout is
	 * computed once, from the camera's viewport size at this moment.
	 */
	public KeyboardManager(OpenGLWallpaper openGLWallpaper, OrthoCamera orthoCamera, String keyboardNumber) {

		this.pinString = "";
		this.openGLWallpaper = openGLWallpaper;
		this.orthoCamera = orthoCamera;
		this.keyboardNumber = keyboardNumber;

		generateArrayAssaets();
		createTiles();

		mSound = g.c.a(g.e.a("sounds/key_press.mp3"));
	}

	/**
	 * Creates the screen tile, the 12 key tiles and the 4 PIN digit tiles
	 */
	private void createTiles() {

		float virtual_width = orthoCamera.viewportWidth;
		float virtual_height = orthoCamera.viewportHeight;

		// Every key is spaced using the size of the index 1 texture.
		int tile_height = Assets.getTexture(keyboardAssets.get(1)).F();
		int tile_width = Assets.getTexture(keyboardAssets.get(1)).I();

		// offset_width centres one tile, so the first column starts one tile to its left and the
		// middle column is centred. Example: viewport 480x800 with 120x100 tiles gives columns at
		// x 60, 180 and 300, the display at y 560 and key rows at 460, 360, 260 and 160.
		float offset_width = virtual_width / 2 - tile_width / 2;

		int secondRow = (int) (virtual_height * 0.7);

		int offset_column = (int) (offset_width - tile_width);

		// 0. PIN screen
		k_2 s0 = new k_2(Assets.getTexture(keyboardAssets.get(0)));
		s0.setPosition(virtual_width / 2 - s0.getWidth() / 2, secondRow);
		if (keyboardNumber.equals("keyboard07")) {
			s0.setPosition(virtual_width / 2 - s0.getWidth() / 2, (int) (0.75 * virtual_height));
		}
		if (keyboardNumber.equals("keyboard05")) {
			s0.setOriginCenter();
			s0.setScale(0.9f, 1.0f);
		}
		keyboardTiles.a(s0);

		// Keys start one tile below the display's y, and each later row moves down another
		// tile_height.
		int firstRow = secondRow - tile_height;

		// 1
		k_2 s1 = new k_2(Assets.getTexture(keyboardAssets.get(1)));
		s1.setPosition(offset_column, firstRow);
		keyboardTiles.a(s1);

		// 2

		offset_column += tile_width;
		k_2 s2 = new k_2(Assets.getTexture(keyboardAssets.get(2)));
		s2.setPosition(offset_column, firstRow);
		keyboardTiles.a(s2);

		// 3
		offset_column += tile_width;
		k_2 s3 = new k_2(Assets.getTexture(keyboardAssets.get(3)));
		s3.setPosition(offset_column, firstRow);
		keyboardTiles.a(s3);

		// 4
		k_2 s4 = new k_2(Assets.getTexture(keyboardAssets.get(4)));
		offset_column = (int) (offset_width - tile_width);

		firstRow -= tile_height;
		s4.setPosition(offset_column, firstRow);
		keyboardTiles.a(s4);

		// 5
		k_2 s5 = new k_2(Assets.getTexture(keyboardAssets.get(5)));
		offset_column += tile_width;
		s5.setPosition(offset_column, firstRow);
		keyboardTiles.a(s5);

		// 6
		k_2 s6 = new k_2(Assets.getTexture(keyboardAssets.get(6)));
		offset_column += tile_width;
		s6.setPosition(offset_column, firstRow);
		keyboardTiles.a(s6);

		// 7
		k_2 s7 = new k_2(Assets.getTexture(keyboardAssets.get(7)));
		offset_column = (int) (offset_width - tile_width);
		firstRow -= tile_height;
		s7.setPosition(offset_column, firstRow);
		keyboardTiles.a(s7);

		// 8
		k_2 s8 = new k_2(Assets.getTexture(keyboardAssets.get(8)));
		offset_column += tile_width;
		s8.setPosition(offset_column, firstRow);
		keyboardTiles.a(s8);

		// 9
		k_2 s9 = new k_2(Assets.getTexture(keyboardAssets.get(9)));
		offset_column += tile_width;
		s9.setPosition(offset_column, firstRow);
		keyboardTiles.a(s9);

		// 10. Ok button
		k_2 s10 = new k_2(Assets.getTexture(keyboardAssets.get(10)));
		offset_column = (int) (offset_width - tile_width);
		firstRow -= tile_height;
		s10.setPosition(offset_column, firstRow);
		keyboardTiles.a(s10);

		// 11. 00 button
		k_2 s11 = new k_2(Assets.getTexture(keyboardAssets.get(11)));
		offset_column += tile_width;
		s11.setPosition(offset_column, firstRow);
		keyboardTiles.a(s11);

		// 12. Back button
		k_2 s12 = new k_2(Assets.getTexture(keyboardAssets.get(12)));
		offset_column += tile_width;
		s12.setPosition(offset_column, firstRow);
		keyboardTiles.a(s12);

		// setScale for digital keyboard07
		if (keyboardNumber.equals("keyboard07")) {
			// Index 0, the display, is skipped, so only the keys shrink to 70% around their
			// centres.
			for (int i = 1; i < keyboardTiles.b; i++) {
				keyboardTiles.get(i).setOriginCenter();
				keyboardTiles.get(i).setScale(0.7f, 0.7f);
			}
		}

		// reposition digital keyboard
		if (keyboardNumber.equals("keyboard05")) {
			// Pulls the outer columns 15 units toward the middle and raises each row by 10 times
			// its row number. columnIndex wraps after every third key and bumps rowIndex05 then,
			// so keys 1 to 3 rise 10, 4 to 6 rise 20, 7 to 9 rise 30 and 10 to 12 rise 40, closing
			// the gaps between rows.
			for (int k = 1; k < keyboardTiles.b; k++) {

				if (k == 1 || k == 4 || k == 7 || k == 10)
					keyboardTiles.get(k).setPosition(keyboardTiles.get(k).getX() + 15,
							keyboardTiles.get(k).getY() + rowIndex05 * 10);

				if ((k == 2 || k == 5 || k == 8 || k == 11))
					keyboardTiles.get(k).setPosition(keyboardTiles.get(k).getX(),
							keyboardTiles.get(k).getY() + rowIndex05 * 10);

				if (k == 3 || k == 6 || k == 9 || k == 12)
					keyboardTiles.get(k).setPosition(keyboardTiles.get(k).getX() - 15,
							keyboardTiles.get(k).getY() + rowIndex05 * 10);

				if (columnIndex == 3) {
					columnIndex = 0;
					rowIndex05++;
				}
				columnIndex++;
			}

		}

		// reposition digital keyboard 2
		if (keyboardNumber.equals("keyboard07")) {
			// Same scheme with a 28-unit column pull and 30 units per row, so the four rows rise
			// 30, 60, 90 and 120.
			for (int k = 1; k < keyboardTiles.b; k++) {

				if (k == 1 || k == 4 || k == 7 || k == 10)
					keyboardTiles.get(k).setPosition(keyboardTiles.get(k).getX() + 28,
							keyboardTiles.get(k).getY() + rowIndex07 * 30);

				if ((k == 2 || k == 5 || k == 8 || k == 11))
					keyboardTiles.get(k).setPosition(keyboardTiles.get(k).getX(),
							keyboardTiles.get(k).getY() + rowIndex07 * 30);

				if (k == 3 || k == 6 || k == 9 || k == 12)
					keyboardTiles.get(k).setPosition(keyboardTiles.get(k).getX() - 28,
							keyboardTiles.get(k).getY() + rowIndex07 * 30);

				if (columnIndex07 == 3) {
					columnIndex07 = 0;
					rowIndex07++;
				}
				columnIndex07++;
			}

		}

		// digits array positions
		k_2 d0 = new k_2(Assets.getTexture(digitsAssets.get(0)));

		// Slot n (1 to 4) sits at the display's x plus a quarter of a key's width (a sixth for
		// keyboard07) plus n digit widths. It is raised above the display's y by 0.15, 0.18 or
		// 0.25 of a key's height, depending on the keyboard. The digit-0 texture sizes each slot
		// before the textures are cleared at the end.
		if (keyboardNumber.equals("keyboard05")) {
			d0.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 4 + d0.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.15));
			// This also scales the display, replacing its earlier 0.9 x 1.0 scale with 0.9 on both
			// axes.
			for (k_2 keyboardTile : keyboardTiles) {
				keyboardTile.setOriginCenter();
				keyboardTile.setScale(0.9f, 0.9f);
			}

		} else if (keyboardNumber.equals("keyboard07")) {
			d0.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 6 + d0.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.18));

		} else
			d0.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 4 + d0.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.25));

		pinTiles.a(d0);

		k_2 d1 = new k_2(Assets.getTexture(digitsAssets.get(0)));

		if (keyboardNumber.equals("keyboard05")) {
			d1.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 4 + 2 * d1.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.15));
		} else if (keyboardNumber.equals("keyboard07")) {
			d1.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 6 + 2 * d1.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.18));
		} else
			d1.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 4 + 2 * d1.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.25));

		pinTiles.a(d1);

		k_2 d2 = new k_2(Assets.getTexture(digitsAssets.get(0)));

		if (keyboardNumber.equals("keyboard05")) {
			d2.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(2).getWidth() / 4 + 3 * d2.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(2).getHeight() * 0.15));
		} else if (keyboardNumber.equals("keyboard07")) {
			d2.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 6 + 3 * d2.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.18));
		} else
			d2.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(2).getWidth() / 4 + 3 * d2.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(2).getHeight() * 0.25));

		pinTiles.a(d2);

		k_2 d3 = new k_2(Assets.getTexture(digitsAssets.get(0)));
		if (keyboardNumber.equals("keyboard05")) {
			d3.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(3).getWidth() / 4 + 4 * d3.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(3).getHeight() * 0.15));
		} else if (keyboardNumber.equals("keyboard07")) {
			d3.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(1).getWidth() / 6 + 4 * d3.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(1).getHeight() * 0.18));
		} else

			d3.setPosition(keyboardTiles.get(0).getX() + keyboardTiles.get(3).getWidth() / 4 + 4 * d3.getWidth(),
					keyboardTiles.get(0).getY() + (int) (keyboardTiles.get(3).getHeight() * 0.25));

		pinTiles.a(d3);

		// render skips a sprite with a null texture, so null marks an empty slot; Back and
		// cleanPin restore it.
		for (int i = 0; i < pinTiles.b; i++) {
			pinTiles.get(i).setTexture(null); // as default to view empty keyboard
		}
	}

	/**
	 * Generate link to assets
	 */
	private void generateArrayAssaets() {

		// keyboards
		keyboardAssets.a("keyboards/" + keyboardNumber + "_screen" + ".png");

		// Keys 1 to 9 get _01 to _09, so a key's index in keyboardAssets equals its digit.
		for (int i = 1; i < 10; i++) {
			keyboardAssets.a("keyboards/" + keyboardNumber + "_0" + i + ".png");
		}

		keyboardAssets.a("keyboards/" + keyboardNumber + "_ok" + ".png");
		keyboardAssets.a("keyboards/" + keyboardNumber + "_00" + ".png");
		keyboardAssets.a("keyboards/" + keyboardNumber + "_back" + ".png");

		// digits
		String digitString = null;
		// For keyboard05 the digit 3 image is digits/digit02_03.png.
		if (keyboardNumber.equals("keyboard05")) {
			digitString = "digit02";
		} else if (keyboardNumber.equals("keyboard06") || keyboardNumber.equals("keyboard07")) {
			digitString = "digit03";
		} else {
			digitString = "digit01";
		}

		for (int i = 0; i < 10; i++) {
			digitsAssets.a("digits/" + digitString + "_0" + i + ".png");
		}

		digitsAssets.a("digits/" + digitString + "_star" + ".png");
	}

	public void update() {

	}

	/**
	 * x and y must be in the same coordinates as the tile positions. Every key from 1 to 12 whose
	 * bounding rectangle holds the point plays the sound, if prefs_is_sound is set, and then
	 * reacts. The loop does not stop at the first hit.
	 */
	public void touchScreen(float x, float y) {

		n_2 touch_1 = new n_2(x, y, 0);

		for (int i = 1; i < keyboardTiles.b; i++) {
			if (keyboardTiles.get(i).getBoundingRectangle().a(touch_1.a, touch_1.b)) {
				if (prefs.getBoolean("prefs_is_sound")) {
					mSound.play();
				}
				// Keys 1 to 9 pass their digit, 11 (the 00 key) adds a single 0, 10 passes -1 for
				// Ok and 12 passes -2 for Back.
				switch (i) {
				case 1:
					updateScreen(1);
					break;
				case 2:
					updateScreen(2);
					break;
				case 3:
					updateScreen(3);
					break;
				case 4:
					updateScreen(4);
					break;
				case 5:
					updateScreen(5);
					break;
				case 6:
					updateScreen(6);
					break;
				case 7:
					updateScreen(7);
					break;
				case 8:
					updateScreen(8);
					break;
				case 9:
					updateScreen(9);
					break;
				case 10:
					// Ok button
					updateScreen(-1);
					break;
				case 11:
					updateScreen(0);
					break;
				case 12:
					// Back button
					updateScreen(-2);
					break;
				}
			}
		}
	}

	/**
	 * Called only while digit is 0 to 3, so after the increment digit is 1 to 4, and digit - 1
	 * indexes both slotEntries and the sprite's slot.
	 */
	private void updateDigit(final k_2 sprite, final int number) {
		digit++;
		pinString += "" + number;
		sprite.setTexture(Assets.getTexture(digitsAssets.get(number)));
		final int tempDigit = digit;
		// Example: typing 5 sets slotEntries[0] to 1. Back, then 7, brings digit back to 1 and
		// sets slotEntries[0] to 2. The task for 5 then finds 2 and leaves the slot alone, while
		// the task for 7 shows the star.
		final int tempEntry = ++slotEntries[digit - 1];
		// After 0.5 s the digit is replaced by the star, but only if it is still in its slot: the
		// count has not dropped below this digit's number and no later entry took the slot.
		timer.b(new Timer.Task() {
			@Override
			public void run() {
				// hide the digit behind a star unless it was removed meanwhile
				if (digit >= tempDigit && slotEntries[tempDigit - 1] == tempEntry) {
					sprite.setTexture(Assets.getTexture(digitsAssets.get(digitsAssets.b - 1)));
				}
			}
		}, 0.5f); // run after 0.5 seconds
	}

	/**
	 * @param number digit to add, -1 for the Ok button, -2 for the Back button
	 */
	private void updateScreen(final int number) {

		// Back clears the last filled slot and drops the last character of pinString; with digit
		// at 0 nothing happens.
		if (number == -2)
			switch (digit) {
			case 1:
				pinTiles.get(0).setTexture(null);
				pinString = "";
				digit--;
				break;
			case 2:
				pinTiles.get(1).setTexture(null);
				pinString = pinString.substring(0, pinString.length() - 1);
				digit--;
				break;
			case 3:
				pinTiles.get(2).setTexture(null);
				pinString = pinString.substring(0, pinString.length() - 1);
				digit--;
				break;
			case 4:
				pinTiles.get(3).setTexture(null);
				pinString = pinString.substring(0, pinString.length() - 1);
				digit--;
				break;
			}

		else if (number == -1) {
			// check pin
			if (pinString.equals(prefs.getString("prefs_pin", "")))
				openGLWallpaper.showInterstitialEnd();
			else {
				// A wrong PIN clears every slot; a correct one leaves them. If no prefs_pin is
				// stored, the default is an empty string, which matches when Ok is pressed with no
				// digits.
				cleanPin();
			}

		} else {
			// With digit at 4 no case matches, so a fifth digit is ignored.
			switch (digit) {
			case 0:
				updateDigit(pinTiles.get(0), number);
				break;
			case 1:
				updateDigit(pinTiles.get(1), number);
				break;
			case 2:
				updateDigit(pinTiles.get(2), number);
				break;
			case 3:
				updateDigit(pinTiles.get(3), number);
				break;
			}
		}
	}

	/**
	 * slotEntries is left as it is; pending star tasks skip their slots, because digit is now 0
	 * and below their captured number.
	 */
	public void cleanPin() {
		for (int i = 0; i < pinTiles.b; i++) {
			pinTiles.get(i).setTexture(null);
		}
		digit = 0;
		pinString = "";
	}

	/**
	 * Keys and display are drawn first, then the filled slots, so the digits appear over the
	 * display.
	 */
	public void render(l_2 spriteBatch) {

		for (k_2 s : keyboardTiles) {
			if (s != null) {
				s.draw(spriteBatch);
			}
		}
		for (k_2 s : pinTiles) {
			if (s != null && s.getTexture() != null) {
				s.draw(spriteBatch);
			}
		}

	}

	public void resize() {
		// Only the camera is updated; tile positions from createTiles stay as they were.
		orthoCamera.update();
	}

	public void dispose() {
		// Only the key sound is released here; the textures come from Assets.getTexture.
		mSound.dispose();
	}
}
