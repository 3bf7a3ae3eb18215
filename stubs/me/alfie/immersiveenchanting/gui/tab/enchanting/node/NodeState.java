// Stand-in for Immersive Enchanting's NodeState.
package me.alfie.immersiveenchanting.gui.tab.enchanting.node;

public enum NodeState { LOCKED, AVAILABLE, OBTAINED }
