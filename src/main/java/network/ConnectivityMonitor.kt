/*
 * Tracks whether any network with internet capability is available and tells one listener when
 * that state flips. The single shared instance is registered with the system by register, after
 * which onAvailable and onLost keep a set of live networks. As a result the listener hears true
 * when the first network appears and false only when the last one goes. register and unregister
 * act on the same instance, so they should be called in pairs.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class ConnectivityMonitor private constructor() : ConnectivityManager.NetworkCallback() {

    private var listener: ((connect: Boolean) -> Unit)? = null
    private var connected = false
    /**
     * Holds each network reported available and not yet lost. Because it is a set, a repeated
     * onAvailable for the same network adds it only once.
     */
    private val networks = HashSet<Network>()
    private val request: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    companion object {

        fun getInstance(): ConnectivityMonitor {

            return InstanceHolder.monitor
        }
    }

    private object InstanceHolder {

        val monitor: ConnectivityMonitor = ConnectivityMonitor()
    }

    fun register(context: Context) {

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerNetworkCallback(request, this)
    }

    fun unregister(context: Context) {

        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.unregisterNetworkCallback(this)
    }

    fun setListener(onConnectionStateMonitor: (connect: Boolean) -> Unit) {

        listener = onConnectionStateMonitor
    }

    fun clearListener() {

        listener = null
    }

    override fun onAvailable(network: Network) {

        networks.add(network)
        // Reports true only on the change from disconnected, so a second network arriving while
        // one is up stays silent.
        if (!connected) {

            connected = true
            listener?.invoke(true)
        }
    }

    /**
     * Losing a network reports false only when no other network is still available.
     */
    override fun onLost(network: Network) {

        networks.remove(network)
        if (connected && networks.isEmpty()) {

            connected = false
            listener?.invoke(false)
        }
    }
}
