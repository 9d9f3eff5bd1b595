// Stand-in for the extractor's page loader: its settings and HTTP client.
package v3;

public record b_2(t3.a_2 a, okhttp3.OkHttpClient b) {}
