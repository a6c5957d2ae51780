// Stand-in for the LTK fork's SpecParameter interface (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.interfaces;

/**
 * A parameter that may sit among a spec's parameters.
 */
public interface SpecParameter {
}
