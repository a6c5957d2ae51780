// Stand-in for Zebra RFID API3 SDK's StateAwareParams (not served by any registry): the action and target of a state-aware pre-filter.
package com.zebra.rfid.api3;
public class StateAwareParams {
    public STATE_AWARE_ACTION stateAwareAction;
    public TARGET target;
}
