#!/bin/sh
# Unpacks the libraries into target/classes and makes R (x: its POM names AARs as jars).
set -e
mkdir -p target
cd target
d=
for a in androidx.appcompat:appcompat:1.2.0 androidx.recyclerview:recyclerview:1.1.0 androidx.lifecycle:lifecycle-runtime:2.2.0 \
  androidx.coordinatorlayout:coordinatorlayout:1.1.0 androidx.cardview:cardview:1.0.0 androidx.exifinterface:exifinterface:1.0.0 \
  io.reactivex.rxjava2:rxandroid:2.1.1 com.github.bumptech.glide:gifdecoder:4.11.0 androidx.test:monitor:1.8.0:aar:x \
  com.google.android.material:material:1.2.1:aar:x com.jakewharton:butterknife:10.2.3:aar:x com.jakewharton:butterknife-runtime:10.2.3:aar:x \
  com.github.bumptech.glide:glide:4.11.0:aar:x com.jakewharton:butterknife-annotations:10.2.3:jar com.github.bumptech.glide:disklrucache:4.11.0:jar; do
  set -- $(echo $a | tr : ' ')
  d="$d<dependency><groupId>$1</groupId><artifactId>$2</artifactId><version>$3</version><type>${4:-aar}</type>${5:+<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>}</dependency>"
done
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>$d</dependencies></project>" >aar.xml
mvn -q -B -f aar.xml dependency:copy-dependencies -DoutputDirectory=lib
for a in lib/*.aar; do unzip -qo $a -d ${a%.aar}; done
for j in lib/*.jar lib/*/*.jar lib/*/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d classes; done
for d in lib/*/; do
  [ ! -d $d/res ] || res="$res -S $d/res"
  [ ! -f $d/R.txt ] || pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
mkdir -p r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res -J r --extra-packages ${pkgs#:} -A ../src/main/assets -F res.apk
javac -d classes $(find r -name '*.java')
