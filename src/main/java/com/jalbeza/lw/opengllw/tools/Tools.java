/*
 * Static helpers for random numbers and signs, triangle, rectangle and distance tests, lists read
 * from stored preferences, and shuffles. The class implements Const so that prefs can be used
 * without qualification. shuffleArray depends on Rand(int, int) never returning its upper bound,
 * and does each swap through swapElements.
 */
package com.jalbeza.lw.opengllw.tools;

import com.badlogic.gdx.math.g;
import com.jalbeza.lw.opengllw.Assets;
import com.jalbeza.lw.opengllw.Const;

import java.util.Arrays;
import java.util.List;

public class Tools implements Const{

	
	/**
	 * Returns a value from min up to but not including max, since Math.random() is below 1;
	 * Rand(0, 3) yields 0, 1 or 2.
	 */
	public static int Rand(int min, int max){
		return (int)(min + Math.random() * (max - min));
	}
	
	public static long Rand(long min, long max){
		return (long)(min + Math.random() * (max - min));
	}
	
	public static float Rnd(float min, float max){
		return g.h(min, max);
	}
	
	public static float oneCMX(){
		return i.a.a.g.b.f();
	}
	
	public static float oneCMY(){
		return i.a.a.g.b.c();
	}
	
	/**
	 * Only a result of 1 maps to 1; any other value gives -1.
	 */
	public static int getRandomNegativePositive(){
		int rn = g.j(0, 1);
		if(rn == 1) return 1; else return -1; 
	}
	
	public static float getScreenTextureRatioOffset(){
		// With an I() value of 1440 the ratio is 1440 / 720 = 2.
		return Assets.getTexture("backgrounds/background_1.jpg").I()/720f;
	}
	
	public static boolean inTriangle(int px, int py, int tx, int ty, int tw, int th){
		
		// The inset grows linearly from 0 at row ty to tw/2 at row ty + th, so the allowed span
		// narrows to a point there. With tw 100, th 50 and py = ty + 25, the offset is 25 and px
		// must lie in tx+25..tx+75.
		float x_offset_without_scale = tw/2f * (py - ty) / th;
		if(py < ty || py > ty + th) return false;
		if(px < tx + x_offset_without_scale || px > tx + tw - x_offset_without_scale) return false;
		return true;
	}
	
	public static boolean inRect(float px, float py, float rx, float ry, float rw, float rh){
		// Points on the edges count as inside because the comparisons are strict.
		if(px < rx || px > rx + rw) return false;
		if(py < ry || py > ry + rh) return false;
		return true;
	}
	
	public static float distance(float startx, float starty, float endx, float endy){
		float dx = endx - startx;
		float dy = endy - starty;
		return (float)Math.sqrt(dx*dx+dy*dy);
	}
	
	public static List<String> getBubblesTypesStoredValues(String key){
		// With nothing stored, the default "[]" splits into the single element "[]". A stored list
		// that contains the word Random anywhere is replaced by the whole Assets.bubblesTypes
		// list.
		String string = prefs.getString(key, "[]");
		String[] elements = string.split("\\s+"); // \\s+ = any amount of white characters (space, \t,...);
		if(Arrays.asList(elements).contains("Random")) return Assets.bubblesTypes;
		else return Arrays.asList(elements);
	}
	
	public static List<String> getTypesStoredValues(String key){
		String string = prefs.getString(key, "[]");
		String[] elements = string.split("\\s+"); // \\s+ = any amount of white characters (space, \t,...);
		return Arrays.asList(elements);
	}
	
	// Shuffles an index array in place by swapping each element with a random one at or before it;
	public static int[] shuffleArray(int[] a)
	  {
	    for (int i = 0; i < a.length; i++)
	    {
	    	// Index ranges 0..i, so every order is equally likely.
	    	int index = Tools.Rand(0, i + 1);
	    	swapElements(a, i, index);
	    }
	    return a;
	  }

	public static void swapElements(int[] a, int i, int index) {
		int tmp = a[i];
	    a[i] = a[index];
	    a[index] = tmp;
	}
	
	public static void swapElements(Object[] a, int i, int index) {
		Object tmp = a[i];
	    a[i] = a[index];
	    a[index] = tmp;
	}
	
	/**
	 * Strings shorter than two characters come back unchanged because the outer loop never runs.
	 */
	public static String shuffleString(String string) {
	    char[] chars = new char[string.length()];
	    string.getChars(0, string.length(), chars, 0);

	    for (int i=0; i<chars.length-1; i++)
	        for (int j=i; j<chars.length-1; j++)
	            if (Math.random()<0.5) {
	                char t = chars[j];
	                chars[j] = chars[j+1];
	                chars[j+1] = t;
	            }

	    return String.valueOf(chars);
	}
	
}
