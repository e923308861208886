// Stand-in for AgentWeb's web view lifecycle (written from the app's calls, not the library's code):
// pauses, resumes and releases the page's WebView with the screen.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
