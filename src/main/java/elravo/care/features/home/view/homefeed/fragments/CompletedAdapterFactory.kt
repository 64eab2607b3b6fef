/*
 * Supplier that builds a fresh ProfileProgressAdapter with its no-argument constructor on every
 * invocation.
 */
package elravo.care.features.home.view.homefeed.fragments

import elravo.care.features.settings.view.adapter.ProfileProgressAdapter

internal object CompletedAdapterFactory : () -> ProfileProgressAdapter {
    override fun invoke(): ProfileProgressAdapter = ProfileProgressAdapter()
}
