/*
 * Fetches a sound file over HTTP into the app's ringtones folder and registers it in the
 * MediaStore audio table. It can then make the sound a system default or write it to a contact.
 * downloadAndSetAs runs downloadSound, addToMediaStore and applySetAs in order on a background
 * coroutine; setContactRingtone runs the first two and then updates the contact row. A non-empty
 * file already saved under the same name is reused. On API 29 and later, a MediaStore row with the
 * same name and folder is reused too.
 */
package com.landetor.core.download

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Downloads a ringtone, adds it to the device's media store and sets it as the ringtone, the
 * notification sound, the alarm sound or a contact's ringtone (or only keeps it, for DOWNLOAD).
 */
@Singleton
class DownloadManager @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * Runs one download-and-set-as on an IO thread. onStateChanged gets DownloadStartedState, then
     * DownloadFinishedState or DownloadFailedState, on the main thread. For CONTACT the sound is
     * only downloaded and added; setContactRingtone then gives it to the picked contact.
     */
    fun downloadAndSetAs(
        url: String,
        name: String,
        setAsType: SetAsType,
        onStateChanged: (DownloadSoundState) -> Unit
    ) {
        // This is sent on the calling thread before the coroutine starts, so the caller sees the
        // started state synchronously.
        onStateChanged(DownloadSoundState.DownloadStartedState)
        // A new scope is made per call, so the job is tied to no caller and keeps running after
        // the caller goes away.
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                val soundUri = addToMediaStore(downloadSound(url), name, setAsType)
                applySetAs(soundUri, setAsType)
                DownloadSoundState.DownloadFinishedState(soundUri)
            } catch (e: Exception) {
                Timber.e("download and set as $setAsType failed: $e")
                DownloadSoundState.DownloadFailedState
            }
            withContext(Dispatchers.Main) { onStateChanged(result) }
        }
    }

    /**
     * Gives the sound at url to the contact; downloads it first when it is not here yet.
     * Returns false when it could not.
     */
    suspend fun setContactRingtone(contactId: String, url: String, name: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // CONTACT is flagged like RINGTONE in addToMediaStore and filed in the ringtones
                // folder.
                val soundUri = addToMediaStore(downloadSound(url), name, SetAsType.CONTACT)
                val values = ContentValues()
                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, soundUri.toString())
                // Selects the contact row by its _ID, storing the sound as the string form of its
                // content URI.
                context.contentResolver.update(
                    ContactsContract.Contacts.CONTENT_URI,
                    values,
                    ContactsContract.Contacts._ID + "=?",
                    arrayOf(contactId)
                )
                true
            } catch (e: Exception) {
                Timber.e("set contact ringtone failed: $e")
                false
            }
        }

    /**
     * The sound file for url in the app's ringtones folder; downloaded when it is not there yet.
     */
    private fun downloadSound(url: String): File {
        // Prefers app-specific external storage. getExternalFilesDir returns null when that
        // storage is unavailable, and then a ringtones folder in internal storage is used.
        val directory = context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
            ?: File(context.filesDir, "ringtones")
        directory.mkdirs()
        // The name is the URL's last path segment, so a URL ending in /tones/bell.mp3 gives
        // bell.mp3. With no segment, the URL's hash code is used. Two URLs with the same last
        // segment share one file.
        val file = File(directory, Uri.parse(url).lastPathSegment ?: url.hashCode().toString())
        // A non-empty file with that name counts as already downloaded and skips the network.
        if (file.exists() && file.length() > 0) return file

        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Any status but 200, redirects included, fails before any bytes are written.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("HTTP ${connection.responseCode} for $url")
            }
            // Bytes go to a .part file first, so an interrupted copy never leaves a non-empty file
            // under the final name, which the check above would accept.
            val partFile = File(directory, file.name + ".part")
            connection.inputStream.use { input ->
                partFile.outputStream().use { output -> input.copyTo(output) }
            }
            partFile.renameTo(file)
        } finally {
            connection.disconnect()
        }
        return file
    }

    private fun addToMediaStore(file: File, name: String, setAsType: SetAsType): Uri {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.TITLE, name)
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeTypeOf(file))
        // For example, ALARM sets only IS_ALARM, and DOWNLOAD sets only IS_MUSIC.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, setAsType == SetAsType.RINGTONE || setAsType == SetAsType.CONTACT)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, setAsType == SetAsType.NOTIFICATION)
        values.put(MediaStore.Audio.Media.IS_ALARM, setAsType == SetAsType.ALARM)
        values.put(MediaStore.Audio.Media.IS_MUSIC, setAsType == SetAsType.DOWNLOAD)

        val resolver = context.contentResolver
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, folderOf(setAsType))
            // Looks for an earlier row with the same display name in that folder. The path is
            // matched in its stored form with a trailing slash, for example Ringtones/.
            resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media._ID),
                MediaStore.MediaColumns.DISPLAY_NAME + "=? AND " + MediaStore.MediaColumns.RELATIVE_PATH + "=?",
                arrayOf(file.name, folderOf(setAsType) + "/"),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // A matching row is updated and returned without copying the bytes again. The
                    // return leaves addToMediaStore once use has closed the cursor.
                    val existing = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
                    resolver.update(existing, values, null, null)
                    return existing
                }
            }
            val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("media store refused ${file.name}")
            resolver.openOutputStream(uri)?.use { output ->
                file.inputStream().use { input -> input.copyTo(output) }
            } ?: throw IllegalStateException("media store gave no stream for $uri")
            uri
        } else {
            // Before API 29 the media store indexes the file where it lies.
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            val contentUri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)!!
            // Drops any row already pointing at this path, so a repeat insert does not leave two
            // entries for one file.
            resolver.delete(contentUri, MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath))
            resolver.insert(contentUri, values)
                ?: throw IllegalStateException("media store refused ${file.name}")
        }
    }

    private fun applySetAs(soundUri: Uri, setAsType: SetAsType) {
        val ringtoneType = when (setAsType) {
            SetAsType.RINGTONE -> RingtoneManager.TYPE_RINGTONE
            SetAsType.NOTIFICATION -> RingtoneManager.TYPE_NOTIFICATION
            SetAsType.ALARM -> RingtoneManager.TYPE_ALARM
            else -> return
        }
        // Writes a system setting. A failure here, such as lacking permission to write settings,
        // is caught by downloadAndSetAs and reported as failed.
        RingtoneManager.setActualDefaultRingtoneUri(context, ringtoneType, soundUri)
    }

    private fun folderOf(setAsType: SetAsType): String = when (setAsType) {
        SetAsType.NOTIFICATION -> Environment.DIRECTORY_NOTIFICATIONS
        SetAsType.ALARM -> Environment.DIRECTORY_ALARMS
        SetAsType.DOWNLOAD -> Environment.DIRECTORY_MUSIC
        else -> Environment.DIRECTORY_RINGTONES
    }

    private fun mimeTypeOf(file: File): String = when (file.extension.lowercase()) {
        "mp3" -> "audio/mpeg"
        "ogg" -> "audio/ogg"
        "wav" -> "audio/wav"
        else -> "audio/*"
    }
}
