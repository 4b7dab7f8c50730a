/*
 * Registers a JCA provider under the name AndroidKeyStore with two services, a key store and an
 * AES key generator, both backed by the single keys map in the companion. A key made by Generator
 * is at once readable through Store under the alias taken from its KeyGenParameterSpec. This holds
 * across tests, since both services read and write that one map. Nothing is written to disk and no
 * certificates are kept.
 */
package app.core

import android.security.keystore.KeyGenParameterSpec
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore", which Robolectric lacks: AES keys generated into it by alias and
 * kept in memory for the JVM's life. [install] registers it once.
 */
class DeviceKeyStore : Provider("AndroidKeyStore", "1", "the device's key store") {
    /**
     * The JCA creates each service by reflection from these class names, so Store and Generator
     * are nested classes with no-argument constructors.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * Loading and storing do nothing, so KeyStore.load(null) succeeds and the map is the only
         * storage.
         */
        override fun engineLoad(param: java.security.KeyStore.LoadStoreParameter?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        /**
         * The password is ignored; an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * Only Key objects can be stored; raw key bytes and certificate entries are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        /**
         * No certificates exist, so every certificate query answers null or false.
         */
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCreationDate(alias: String?): Date? = null
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * The alias the next key is stored under; only the AlgorithmParameterSpec init sets it,
         * and the other inits leave it unchanged.
         */
        private var alias = ""
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Any spec other than KeyGenParameterSpec fails the cast with ClassCastException.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        /**
         * SunJCE is named so that the request doesn't resolve back to this provider; the new key
         * replaces any earlier one under the same alias.
         */
        override fun engineGenerateKey(): SecretKey = KeyGenerator.getInstance("AES", "SunJCE").generateKey().also { keys[alias] = it }
    }

    companion object {
        /**
         * Shared by every Store and Generator instance and by every test in the JVM; it is a plain
         * HashMap.
         */
        val keys = HashMap<String, Key>()

        /**
         * Registering only when no provider of that name exists lets every test call this;
         * addProvider places it after the providers already installed.
         */
        fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(DeviceKeyStore())
        }
    }
}
