// Stand-in for AlfinoLib's MousePos.
package me.alfie.alfinolib.gui.util;

public record MousePos(int x, int y) {}
