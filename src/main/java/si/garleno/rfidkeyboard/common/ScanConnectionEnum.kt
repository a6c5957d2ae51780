/*
 * The two ways a scan can connect: through a sled or through the terminal.
 */
package si.garleno.rfidkeyboard.common

enum class ScanConnectionEnum {
    SledScan,
    TerminalScan
}
