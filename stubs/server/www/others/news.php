<!-- Stand-in for the app's catalogue/web server (news page), which can't be had here. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>News</title></head>
<body><h1>News</h1><p>No news yet: this is the test server's news page.</p></body></html>
