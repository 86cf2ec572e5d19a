/*
 * Stand-in for the trace handle of the on-device IDE's debugger runtime (see ADRT). Only the
 * members the app calls are here, and each does nothing.
 */
package adrt;

public class ADRTThread {
    public void onStatementStart(int statement) {
    }

    public void onThisAvailable(Object self) {
    }

    public void onMethodExit() {
    }

    public void onObjectVariableDeclare(String name, int slot) {
    }

    public void onIntVariableDeclare(String name, int slot) {
    }

    public void onLongVariableDeclare(String name, int slot) {
    }

    public void onBoolVariableDeclare(String name, int slot) {
    }

    public void onVariableWrite(int slot, Object value) {
    }
}
