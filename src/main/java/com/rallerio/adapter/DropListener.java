/*
 * Receives the adapter positions a dragged row started and ended at.
 */
package com.rallerio.adapter;

public interface DropListener {

	void onDrop(int from, int to);
}
