// Stand-in for Immersive Enchanting's NodeData.
package me.alfie.immersiveenchanting.api.node;

public record NodeData<T>(T value) {}
