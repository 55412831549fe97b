#!/bin/bash
# Links src/main/res and the manifest into target/app.apk with R.java's ids, for Robolectric; $1 is the Maven repository.
set -e
cd "$(dirname "$0")"
src=src/main/java/com/dalranor/beerpassport
mkdir -p target/test-classes/com/android/tools
awk -F'[ =;]+' '/class/{t=$6} /=0x/{n=$5; if(t=="style") gsub("_",".",n); print "com.dalranor.beerpassport:" t "/" n " = " $6}' $src/R.java > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids target/stable-ids.txt --rename-manifest-package "$(sed -n 's/.*APPLICATION_ID = "\(.*\)";/\1/p' $src/BuildConfig.java)" target/res.zip
unzip -p "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar > target/monitor.jar
echo "android_resource_apk=$PWD/target/app.apk" > target/test-classes/com/android/tools/test_config.properties
