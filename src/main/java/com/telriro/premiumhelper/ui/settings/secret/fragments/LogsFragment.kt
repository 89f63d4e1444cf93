/*
 * Shows a list of log files, opens one in a WebView and shares it through a FileProvider.
 * onCreateView creates the binding, then onViewCreated calls setupViews, which loads the file list
 * on the IO dispatcher and attaches it to the RecyclerView on the main thread. Tapping an item
 * calls openLog, which reads the file in the background and loads the text into the WebView. back
 * first closes an open log and only then hands the press to the activity.
 */
package com.telriro.premiumhelper.ui.settings.secret.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.databinding.FragmentLogsBinding
import com.telriro.premiumhelper.ui.settings.secret.PhLogsHelper
import com.telriro.premiumhelper.ui.settings.secret.adapters.LogsAdapter
import com.telriro.premiumhelper.ui.settings.secret.model.LogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class LogsFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other method reads it, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLogsBinding

    /**
     * Two-step back: while a log is open it hides the viewer and the share icon, and blanks the
     * WebView so the next log opens on an empty page; otherwise it passes the press to the
     * activity's back dispatcher.
     */
    fun back() {
        if (binding.logsOpenLayout.isVisible) {
            binding.logsOpenLayout.visibility = View.GONE
            binding.ivShareLog.visibility = View.GONE
            binding.logsWebView.clearHistory()
            binding.logsWebView.loadUrl("about:blank")
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun openLog(logItem: LogItem) {
        binding.ivShareLog.visibility = View.VISIBLE
        binding.logsOpenLayout.visibility = View.VISIBLE

        // The listener is replaced on each open, so sharing always targets the log currently
        // shown.
        binding.ivShareLog.setOnClickListener {
            shareFile(logItem.filePath)
        }

        lifecycleScope.launch(Dispatchers.IO) {
            val logsContent = readLogsContent(logItem.filePath)

            withContext(Dispatchers.Main) {
                // The content goes in as HTML, so markup in the log is rendered rather than shown
                // as text.
                binding.logsWebView.loadData(logsContent, "text/html", "UTF-8")
            }
        }
    }

    /**
     * Returns an empty string when the fragment is detached. readLine drops line terminators and
     * none are added back, so lines are joined with no separator. On a read error the stack trace
     * is printed and the text read so far is returned.
     */
    private suspend fun readLogsContent(filePath: String): String {
        context ?: return ""

        val file = File(filePath)
        val text = StringBuilder()
        try {
            val br = BufferedReader(FileReader(file))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                text.append(line)
            }
            br.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return text.toString()
    }

    private fun setupViews() {
        val context = context ?: return // Do nothing if context is null

        lifecycleScope.launch(Dispatchers.IO) {
            val logsFilesList = PhLogsHelper.getLogs(context)

            // Built on the IO thread but attached to the view only on the main thread below.
            val adapter = LogsAdapter(logsFilesList, object : LogsAdapter.OnClickListener {
                override fun onClick(model: LogItem) {
                    openLog(model)
                }
            })

            withContext(Dispatchers.Main) {
                with(binding.rvLogs) {
                    layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                    this.adapter = adapter
                }

                // The back icon only responds once the list has finished loading.
                binding.ivBack.setOnClickListener {
                    back()
                }
            }
        }
    }

    private fun shareFile(path: String) {
        val context = context ?: return // Do nothing if context is null

        // Create an intent to share the file
        val authority: String = context.packageName + ".com.telriro.premiumhelper.share"
        // The authority must match a FileProvider declared for the app, and the path must lie
        // under one of that provider's roots, or this call throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, authority, File(path))
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        val chooser = Intent.createChooser(shareIntent, "Share Logs File")

        // Check if there is an activity that can handle this intent
        if (shareIntent.resolveActivity(context.packageManager) != null) {
            PremiumHelper.getInstance().ignoreNextAppStart()
            startActivity(chooser)
        } else {
            Toast.makeText(
                context,
                "No app available to handle this action",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }
}
