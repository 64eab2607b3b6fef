/*
 * Holds two shared instances of one class, typed both as the Health Connect IPC client's service
 * getter and as a remote operation.
 */
package app.health.ipc;

import androidx.health.platform.client.impl.ipc.Client;
import androidx.health.platform.client.impl.ipc.RemoteOperation;

public final class IpcSingleton implements Client.ServiceGetter, RemoteOperation {

    public static final IpcSingleton serviceGetter = new IpcSingleton();
    public static final IpcSingleton remoteOperation = new IpcSingleton();
}
