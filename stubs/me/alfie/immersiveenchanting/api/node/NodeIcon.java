// Stand-in for Immersive Enchanting's NodeIcon.
package me.alfie.immersiveenchanting.api.node;

public record NodeIcon() {}
