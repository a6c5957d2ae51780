// Stand-in for the LTK fork's LLRPEnumeration marker (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.types;

/**
 * Marks a field whose values are a fixed set of named numbers.
 */
public interface LLRPEnumeration {
}
