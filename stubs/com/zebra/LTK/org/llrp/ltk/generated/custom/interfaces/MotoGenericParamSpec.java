// Stand-in for the LTK fork's generated MotoGenericParamSpec interface (not served by any registry).
package com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;

/**
 * A parameter that may sit in a generic custom op spec's parameter list.
 */
public interface MotoGenericParamSpec {

    LLRPBitList encodeBinary();
}
