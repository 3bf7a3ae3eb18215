// Stand-in for Immersive Enchanting's NodeTier.
package me.alfie.immersiveenchanting.gui.tab.enchanting.node;

public enum NodeTier { NORMAL }
