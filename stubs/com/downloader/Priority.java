// Stand-in for PRDownloader's Priority: how urgent a download is.
package com.downloader;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
