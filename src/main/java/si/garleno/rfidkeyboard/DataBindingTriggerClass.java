/*
 * Empty public class with no fields, methods or behavior.
 */
package si.garleno.rfidkeyboard;

public class DataBindingTriggerClass {
}
