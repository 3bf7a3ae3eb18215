// Stand-in for AlfinoLib's ResourceId.
package me.alfie.alfinolib.util;

public record ResourceId(String id) {}
