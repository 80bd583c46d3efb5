/*
 * Exposes a puzzle's variant, diagonal flag and block layout for Peers.getPeers.
 */
package com.soltevik.model;

public interface Puzzle {
	
	public boolean isDiagonal();
	
	public int getVariant();
	
	public boolean isVariant();
	
	public byte[][] getLayout();
	
}
