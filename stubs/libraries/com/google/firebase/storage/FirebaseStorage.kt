// Stand-in for firebase-storage, which no registry here serves: a small working replacement that
// serves a folder of this machine, named by the system property "lighting.storage.folder", as
// FirebaseStorage serves a bucket. Folders are prefixes and files are items; with the property
// unset the storage is empty. stubs/storage is the sample folder for runs and tests.
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.io.File

class FirebaseStorage private constructor(private val root: File?) {
    val reference: StorageReference
        get() = StorageReference(root, "")

    fun getReference(location: String) = StorageReference(root, location)

    companion object {
        const val FOLDER_PROPERTY = "lighting.storage.folder"

        @JvmStatic
        fun getInstance() = FirebaseStorage(System.getProperty(FOLDER_PROPERTY)?.let { File(it) })
    }
}

class StorageReference internal constructor(private val root: File?, val path: String) {
    private val file: File?
        get() = root?.let { File(it, path) }

    fun child(pathString: String) = StorageReference(root, if (path.isEmpty()) pathString else "$path/$pathString")

    fun listAll(): Task<ListResult> {
        val children = file?.listFiles()?.sortedBy { it.name } ?: emptyList()
        return Tasks.forResult(ListResult(
            children.filter { it.isDirectory }.map { child(it.name) },
            children.filter { it.isFile }.map { child(it.name) }))
    }

    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> {
        val file = file
        return when {
            file == null || !file.isFile -> Tasks.forException(FirebaseException("No object at $path"))
            file.length() > maxDownloadSizeBytes -> Tasks.forException(FirebaseException("$path is over $maxDownloadSizeBytes bytes"))
            else -> Tasks.forResult(file.readBytes())
        }
    }
}

class ListResult(val prefixes: List<StorageReference>, val items: List<StorageReference>)
