package com.example.helloworld;

public final class R {
    private R() {}
    public static final class xml {
        public static int fileprovider_paths = 2131623936;

        private xml() {}
    }
}
